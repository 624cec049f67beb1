/*
 * Cancelling the download dialog clears autoUpdate, cancels the running download and closes the
 * dialog.
 */
package com.soltetor.activity;

import com.minetia.listener.ProgressListener;

class DownloadCancelListener implements ProgressListener {
    final MinetiaAboutActivity activity;

    DownloadCancelListener(MinetiaAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Cleared first so that ApkDownloadCallback.onFailure, if it runs afterwards, skips its
        // failure toast.
        activity.autoUpdate = false;
        activity.downloadHandler.cancel();
        activity.downloadDialog.dismiss();
    }
}
