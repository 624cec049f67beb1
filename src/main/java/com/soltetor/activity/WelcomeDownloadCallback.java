/*
 * Reports on the update download started from WelcomeActivity. Progress callbacks show the
 * download dialog and fill in its bar, sizes and percentage. Success hides the dialog and calls
 * activity.installApk. Failure hides it, shows a toast only while activity.ready is true, and
 * exits the app.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.soltetor.ProjectApp;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;

import java.io.File;

/**
 * App下载回调函数
 *
 */
class WelcomeDownloadCallback extends RequestCallBack<File> {
	final WelcomeActivity activity;

	WelcomeDownloadCallback(final WelcomeActivity welcomeactivity) {
		activity = welcomeactivity;
	}

	// 下载失败时退出应用
	@Override
	public void onFailure(HttpException error, String msg) {
		activity.hideDownloadDialog();
		CacheUtils.log(activity.classTag, "onFailure" + msg);
		if (activity.ready) {
			activity.showToast("下载失败");
		}
		ProjectApp.getInstance().exitApp();
	}

	// 下载提示
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		CacheUtils.log(activity.classTag, "onLoading");
		// The multiplication is done in long before dividing, so large byte counts don't overflow
		// int; 2,500,000 of 10,000,000 bytes gives 25.
		int num = (int) (100L * current / total);
		activity.showDownloadDialog();
		activity.downloadDialog.setProgress(num);
		activity.downloadDialog.setTotalSizeText(CommonUtils.toMegabytes(total + "") + "M");
		activity.downloadDialog.setPercentageText(num + "%");
		activity.downloadDialog.setLoadedSizeText(CommonUtils.toMegabytes(current + "") + "M");
		CacheUtils.log("下载进度", num + "%");
	}

	// 开始下载
	@Override
	public void onStart() {
		CacheUtils.log(activity.classTag, "onStart");
	}

	// 下载完成
	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		activity.hideDownloadDialog();
		CacheUtils.log(activity.classTag, "onSuccess");
		activity.installApk();
	}
}
