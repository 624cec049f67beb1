/*
 * Shows the app version and links for the agreement, privacy policy and update check. An update
 * asks the server about the current version name and may show a confirm prompt. On confirm it
 * downloads an APK into a folder on external storage, and starts the system installer only when
 * that archive has the same package name and set of signing certificates as the running app. The
 * click listener, callbacks and dialog listeners all receive this activity, so they share the
 * fields below. downloadApk and installApk use the same file under saveDir.
 */
package com.soltetor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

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
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class MinetiaAboutActivity extends BaseActivity {

	private TextView agreementView, privacyView, versionView;

	TextView updateView;
	HttpHandler downloadHandler;
	String downloadUrl = "";
	/**
	 * Built once when the field is set, with a trailing slash. Both downloadApk and installApk
	 * place "mintleaf.apk" under it, so the written and installed paths always agree.
	 */
	private String saveDir =  Environment.getExternalStorageDirectory().getAbsoluteFile() + "/mintleaf/"  ;
	boolean autoUpdate = true;

	View.OnClickListener clickListener = new AboutClickListener(this);

	AlertDialog updateDialog;

	/**
	 * Sends the installed version name under "versions". If the lookup throws, the trace is
	 * printed and the request still goes out with an empty params object. VersionCheckCallback
	 * gets this activity to act on the reply.
	 */
	final void checkVersion() {
		JSONObject params = new JSONObject();
		try {
			params.put("versions", AppUtils.getVersionName(context));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, false, ApiUrls.CHECK_VERSION, params, BaseResultNo.class, new VersionCheckCallback(this));
	}

	@Override
	public void initLayout() {
		setTitle(R.string.settings_about);
		setContentView(R.layout.activity_agreement);
	}

	@Override
	public void bindListeners() {
		// Dereferences views assigned only in initViews, so this must run after initViews or it
		// throws NullPointerException.
		updateView.setOnClickListener(clickListener);
		privacyView.setOnClickListener(clickListener);
		agreementView.setOnClickListener(clickListener);
	}

	@Override
	public void initViews() {
		agreementView = (TextView) findViewById(R.id.agreement);
		privacyView = (TextView) findViewById(R.id.privacyPolicy);
		updateView = (TextView) findViewById(R.id.versionUpdate);
		versionView = (TextView) findViewById(R.id.versionView);
		try {
			versionView.setText(String.format(getString(R.string.version_show), AppUtils.getVersionName(context)));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// mkdir creates only the last path segment. That is enough here because the parent is the
		// external storage root. Its return value is not checked.
		File dir = new File(saveDir);
		if ((!dir.exists()) && !dir.isDirectory()) {
			dir.mkdir();
		}
		// The download dialog exists only from this point, so showDownloadDialog and
		// hideDownloadDialog do nothing before initViews has run.
		initLoadingDialog();
	}

	protected void showUpdateDialog(final String url) {
		// show() returns the dialog, so the two flags below are applied after it is already on
		// screen. Once set, back presses and outside touches are ignored and the user must press
		// one of the two buttons. The confirm listener receives the url to download.
		updateDialog = new AlertDialog.Builder(context).setTitle("提示").setMessage("发现新版本是否更新").setPositiveButton("确认", new DownloadConfirmListener(this, url)).setNegativeButton("取消", new UpdateDialogDismissListener(this)).show();
		updateDialog.setCancelable(false);
		updateDialog.setCanceledOnTouchOutside(false);
	}

	LoadingDialog downloadDialog = null;

	public void showDownloadDialog() {
		// Returns early when the dialog was never created or is already visible, so show() is not
		// called twice.
		if (downloadDialog == null || downloadDialog.isShowing()) {
			return;
		}
		downloadDialog.show();
	}

	private void initLoadingDialog() {
		// Not cancelable, so the back key cannot hide it. DownloadCancelListener gets this
		// activity.
		downloadDialog = new LoadingDialog(context, new DownloadCancelListener(this));
		downloadDialog.setCancelable(false);
	}

	protected void downloadApk(String url) {
		HttpUtils httpUtils = new HttpUtils();
		File file = new File(saveDir, "mintleaf.apk");
		CacheUtils.log(classTag, "下载URL" + url);
		// The download handle is kept in a field so other code holding this activity can reach the
		// running download. The file is written to the same path that installApk reads.
		downloadHandler = httpUtils.download(url, file.getAbsolutePath(), new ApkDownloadCallback(this));
	}

	final void installApk() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		File file = new File(saveDir, "mintleaf.apk");
		// A file that fails the check is deleted before returning, so a later attempt does not
		// find it again.
		if (!isSignedAsInstalledApp(file)) {
			file.delete();
			showToast("安装包校验失败");
			return;
		}
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// NEW_TASK lets the installer start as its own task. finish() then closes this screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	/**
	 * Returns false when the archive cannot be parsed, has no signatures, or declares another
	 * package name. Otherwise it compares the installed and archived signatures as sets, so order
	 * and duplicates do not matter. For example, installed {A} against archive {A, B} gives false.
	 * A failed lookup of the own package also gives false.
	 */
	private boolean isSignedAsInstalledApp(File file) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !context.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (installed.signatures == null) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(installed.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void hideDownloadDialog() {
		// Mirror of showDownloadDialog: does nothing unless the dialog exists and is visible.
		if (downloadDialog == null || !downloadDialog.isShowing()) {
			return;
		}
		downloadDialog.dismiss();
	}

}
