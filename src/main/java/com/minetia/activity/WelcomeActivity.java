/*
 * Runs a splash screen that sends the installed version name to VERSION_URL and can download and
 * install an update. onCreate creates the download folder on external storage, builds a
 * non-cancelable loading dialog and starts the version check, whose reply VersionCallBack handles.
 * showUpdateDialog offers the update. downloadApk saves the package through
 * UpdateDownloadCallback, and installApk hands that same file to the system installer and
 * finishes.
 */
package com.minetia.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.minetia.commons.ApiUrls;
import com.soltetor.utils.AppUtils;
import com.minetia.commons.Logger;
import com.minetia.widget.LoadingDialog;
import com.obrivio.minetia.R;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.HttpHandler;

public class WelcomeActivity extends BaseActivity {

	SplashDelayThread splashThread;

	HttpHandler downloadHandler;

	/**
	 * downloadApk and installApk both use this folder and the same file name, so a change to
	 * either must be made in both.
	 */
	private String apkDirPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/demofinance/";

	boolean firstRun = true;

	Handler splashHandler = new WelcomeHandler(this);

	LoadingDialog progressDialog = null;

	/**
	 * setCancelable(false) stops the back key from dismissing the loading dialog.
	 */
	private void createProgressDialog() {
		progressDialog = new LoadingDialog(this, new CancelListener(this));
		progressDialog.setCancelable(false);

	}

	final void installApk() {
		Intent intent = new Intent();
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		// 在Intent中设置Uri和数据类型,
		intent.setDataAndType(Uri.fromFile(new File(apkDirPath, "demofinance.apk")),
				"application/vnd.android.package-archive");

		// The installer is started in a new task, and finish then closes the splash screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	protected void checkVersion() {
		// If the version name can't be read, an empty edition value is sent.
		String curVersionName = "";
		try {
			curVersionName = AppUtils.getVersionName(activity);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		FinalHttp versionHttp = new FinalHttp();
		AjaxParams versionParams = new AjaxParams();
		versionParams.put("edition", curVersionName);
		versionHttp.get(ApiUrls.VERSION_URL, versionParams, new VersionCallBack(this));
	}

	public void showProgress() {
		// These checks make repeated show or hide calls, or calls before the dialog exists, do
		// nothing.
		if (null != progressDialog && !progressDialog.isShowing()) {
			progressDialog.show();
		}

	}

	public void hideProgress() {

		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

	}

	protected void showUpdateDialog(String fileUrl) {
		AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("提示").setMessage("发现新版本是否更新")
				.setPositiveButton("确认", new WelcomeDialogClickListener(this, fileUrl))
				.setNegativeButton("取消", new RetryDialogClickListener(this)).show();
		// With both settings off, the dialog closes only through one of its two buttons.
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
	}

	protected void downloadApk(String fileUrl) {
		FinalHttp fh = new FinalHttp();
		File targetFile = new File(apkDirPath, "demofinance.apk");
		Logger.debug(tag, "下载URL" + fileUrl);
		this.downloadHandler = fh.download(fileUrl, targetFile.getAbsolutePath(), new UpdateDownloadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File fileDir = new File(apkDirPath); // 获取SDCard中的app文件夹的目录
		// The folder is created only when the path is missing. mkdir makes just the last level, so
		// the storage root must already exist.
		if (!fileDir.exists() && !fileDir.isDirectory()) { // 如果app目录不存在,则建立一个该目录
			fileDir.mkdir();
		}
		setContentView(R.layout.activity_welcome);
		createProgressDialog();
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

}
