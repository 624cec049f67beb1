/*
 * Reports the progress of an APK download in the about screen's download dialog and reacts when it
 * ends. Each progress update shows the dialog and fills in the percent and sizes. Success hides
 * the dialog and installs. Failure hides it, shows a toast only while autoUpdate is still set, and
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

class ApkDownloadCallback extends RequestCallBack<File> {
    final MinetiaAboutActivity activity;

    ApkDownloadCallback(MinetiaAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.hideDownloadDialog();
        CacheUtils.log(activity.classTag, "onFailure" + msg);
        if (activity.autoUpdate) {
            activity.showToast("下载失败");
        }
        // The app is exited on every failure, whether or not the toast was shown.
        ProjectApp.getInstance().exitApp();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        CacheUtils.log(activity.classTag, "onLoading");
        // Percent of bytes received, rounded down by integer division: 5,242,880 of 10,485,760
        // bytes gives 50.
        int progress = (int) (current * 100 / total);
        activity.showDownloadDialog();
        activity.downloadDialog.setProgress(progress);
        // Sizes are passed to CommonUtils.toMegabytes as strings and shown with "M" appended.
        activity.downloadDialog.setTotalSizeText(CommonUtils.toMegabytes(total + "") + "M");
        activity.downloadDialog.setPercentageText(progress + "%");
        activity.downloadDialog.setLoadedSizeText(CommonUtils.toMegabytes(current + "") + "M");
        CacheUtils.log("下载进度", progress + "%");
    }

    @Override
    public void onStart() {
        // 开始下载
        CacheUtils.log(activity.classTag, "onStart");
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        activity.hideDownloadDialog();
        CacheUtils.log(activity.classTag, "onSuccess");
        activity.installApk();
    }
}
