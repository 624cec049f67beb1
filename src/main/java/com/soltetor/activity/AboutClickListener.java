/*
 * Handles taps on the about screen's entries after filtering out rapid repeat taps. The version
 * entry either asks the server for a version or, once VersionCheckCallback has filled downloadUrl,
 * starts the download at once. The other two entries open a web page and another activity.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class AboutClickListener implements View.OnClickListener {
    final MinetiaAboutActivity activity;

    AboutClickListener(MinetiaAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap that CommonUtils flags as a fast double click is dropped, so one tap cannot start
        // two checks or two downloads.
        boolean isFastDoubleClick = CommonUtils.isFastDoubleClick();
        if (isFastDoubleClick) {
            return;
        } else
            switch (v.getId()) {
                case R.id.versionUpdate:
                    // An empty downloadUrl means no newer version has been found yet.
                    if (activity.downloadUrl.equals("")) {
                        activity.checkVersion();
                    } else {
                        activity.downloadApk(activity.downloadUrl);
                    }
                    break;
                case R.id.privacyPolicy:
                    // Hands a fixed web address to whatever app handles ACTION_VIEW.
                    Uri uri = Uri
                            .parse("http://zhushou.360.cn/detail/index/soft_id/YOUR_SOFT_ID?recrefer=SE_D_EXAMPLE");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                    break;
                case R.id.agreement:
                    activity.openActivity(ScanCodeActivity.class);
                    break;
                default:
                    break;
            }
    }

}
