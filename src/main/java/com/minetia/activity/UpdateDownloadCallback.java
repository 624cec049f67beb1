/*
 * Reports a new-version download on WelcomeActivity. The progress dialog is shown at start,
 * updated on each loading callback, and hidden at the end. On success installApk follows. On
 * failure it logs, toasts, and starts a fresh SplashDelayThread so the splash delay runs again.
 */
package com.minetia.activity;

import com.minetia.commons.Logger;
import com.soltetor.utils.CommonUtils;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 新版本安装包下载：显示进度，完成后安装
 */
class UpdateDownloadCallback extends AjaxCallBack<File> {

	final WelcomeActivity activity;

	UpdateDownloadCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showProgress();
	}

	@Override
	public void onLoading(long count, long current) {
		super.onLoading(count, current);
		// Long math before the cast: current 3,000,000 of count 12,000,000 gives 300,000,000 /
		// 12,000,000 = 25.
		int num = (int) (100L * current / count);
		activity.progressDialog.setProgress(num);
		activity.progressDialog.setPercentageText(num + "%");
		activity.progressDialog.setLoadedSizeText(CommonUtils.toMegabytes(current + "") + "M");
		activity.progressDialog.setTotalSizeText(CommonUtils.toMegabytes(count + "") + "M");
	}

	@Override
	public void onSuccess(File file) {
		super.onSuccess(file);
		activity.hideProgress();
		activity.installApk();
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		Logger.debug(activity.tag, "下载失败" + strMsg);
		activity.hideProgress();
		activity.showToastMessage("下载失败");
		// A new thread object is created because a Thread cannot be started twice.
		activity.splashThread = new SplashDelayThread(activity);
		activity.splashThread.start();
	}
}
