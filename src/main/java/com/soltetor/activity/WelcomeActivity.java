/*
 * Splash screen that first checks for an app update. onCreate makes sure the download folder on
 * external storage exists, prepares a non-cancelable download dialog and posts the current version
 * name to the version-check endpoint, whose reply goes to WelcomeLoadCallback. showUpdateDialog
 * offers the update. downloadApk saves the package under a fixed file name in saveDirectory, and
 * installApk opens that same file with the system installer and closes this screen, so both
 * methods depend on the same directory and name.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.soltetor.R;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.utils.AppUtils;
import com.soltetor.utils.CacheUtils;
import com.minetia.widget.LoadingDialog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class WelcomeActivity extends BaseActivity{
	
	/**
	 * Resolved once per instance; both the download target and the install source are built from
	 * this path.
	 */
	private String saveDirectory = Environment.getExternalStorageDirectory().getAbsoluteFile()+"/soltetor/";
	boolean ready = true;
	/**
	 * Holds the handle returned when downloadApk starts a download, kept in a package-visible
	 * field.
	 */
	HttpHandler downloadHandler;
	WelcomeSplashThread versionUpdater;
	Handler handler = new WelcomeHandler(this);
	LoadingDialog downloadDialog = null;
	
	 	/**
	 	 * 初始化对话框
	 	 */
		private void initLoadingDialog(){
			downloadDialog = new LoadingDialog(this,new WelcomeCancelListener(this));
			// The dialog is marked non-cancelable, and WelcomeCancelListener is handed to its
			// constructor.
			downloadDialog.setCancelable(false);
		} 
		
		/** 显示Loading对话框 */
		public void showDownloadDialog() {
			// downloadDialog is null until initLoadingDialog runs. A dialog already on screen is
			// not shown again, so repeated calls have no effect.
			if(downloadDialog==null || downloadDialog.isShowing()){
				return;
			}
			downloadDialog.show();
		}
		
		/** 隐藏Loading对话框 */
		public void hideDownloadDialog() {
			if(downloadDialog==null || !downloadDialog.isShowing()){
				return;
			}
			downloadDialog.dismiss(); 
		}
		
        /**
         * 进行版本检测
         */
    	private void checkVersion() {
    		JSONObject postData = new JSONObject();
    		try {
				// If the version name cannot be read, the request still goes out, with an empty
				// JSON object.
				postData.put("versions", AppUtils.getVersionName(context));
			} catch (JSONException e) {
				e.printStackTrace();
			}catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
    		HttpRequest.post(context, false, ApiUrls.checkVersionUrl, postData, BaseResultNo.class, new WelcomeLoadCallback(this));
    	}
    	
    	/**
    	 * 显示更新提示对话框
    	 * @param downloadURL
    	 */
		protected void showUpdateDialog(final String downloadURL) {
			AlertDialog dialog=new AlertDialog.Builder(context).setTitle("提示").setMessage("发现新版本是否更新").setPositiveButton("确认", new WelcomeUpdateListener(this,downloadURL)).setNegativeButton("取消", new WelcomeExitListener(this)).show();
			// Neither the back key nor an outside touch closes this prompt, so the user has to
			// choose confirm or cancel.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
		}
		
		/**
		 * 进行APK文件下载
		 * @param downloadURL
		 */
		protected void downloadApk(String downloadURL)
		{
			HttpUtils http=new HttpUtils();
			File storageDir=new File(saveDirectory,"soltetor.apk");
			CacheUtils.log(classTag, "下载URL"+downloadURL);
			// Download progress and completion go to WelcomeDownloadCallback.
			downloadHandler=http.download(downloadURL, storageDir.getAbsolutePath(), new WelcomeDownloadCallback(this));
		}
		
		/**
		 * 启动安装APK文件的请求
		 */
		final void installApk()
		{
			Intent i=new Intent();
			i.setAction(android.content.Intent.ACTION_VIEW);
			File file=new File(saveDirectory,"soltetor.apk");
			i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			// FLAG_ACTIVITY_NEW_TASK starts the installer in its own task, and finish() then
			// closes the splash screen behind it.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			finish();
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			File dir=new File(saveDirectory);
			// mkdir creates only the last folder, whose parent is the external storage root.
			if(!dir.exists() && !dir.isDirectory())
			{
				dir.mkdir();
			}
			initLoadingDialog();
			// initLoadingDialog runs first so that downloadDialog exists by the time anything
			// calls showDownloadDialog, which returns silently on null.
			checkVersion();
		}
		
	    @Override
	    protected void onPause() {
	    	super.onPause();
	    }
	    
	    @Override
	    protected void onResume() {
	    	super.onResume();
	    }

		@Override
		public void initLayout() {
			setContentView(R.layout.act_welcome_layout);
			actionBar.hide();
		}

		@Override
		public void bindListeners() {
			
		}

		@Override
		public void initViews() {
			
		}
	    
	 
}
