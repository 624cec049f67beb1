package com.soltetor.activity;

import com.soltetor.callback.Callback;

class DownloadCancelListener implements Callback {
    final MinetiaAboutActivity activity;

    DownloadCancelListener(MinetiaAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.autoUpdate = false;
        activity.downloadHandler.cancel();
        activity.loadingDialog2.dismiss();
    }
}
