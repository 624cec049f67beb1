/*
 * The update dialog's confirm button starts downloading the URL captured when the listener was
 * built, then closes that dialog.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final MinetiaAboutActivity activity;

    private final String url;

    DownloadConfirmListener(MinetiaAboutActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadApk(url);
        activity.updateDialog.dismiss();
    }
}
