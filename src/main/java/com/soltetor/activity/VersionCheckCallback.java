/*
 * Handles the version check on the about screen. A "001" result whose sign is "0" builds
 * downloadUrl from BASE_URL plus download_path, updates the label and shows the update dialog. Any
 * other sign marks the app as current, using the label and a toast.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.http.ApiUrls;
import com.soltetor.utils.CacheUtils;

import org.json.JSONObject;

class VersionCheckCallback extends RequestCallBackSub<BaseResultNo> {
    final MinetiaAboutActivity activity;

    VersionCheckCallback(MinetiaAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        activity.hideLoading();
        activity.showToast(msg);
    }

    @Override
    public void onStart() {
        activity.showLoading();
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResultNo> responseInfo) {
        super.onSuccess(responseInfo);
        activity.hideLoading();
        try {
            String trem = responseInfo.result.getEncrypt();
            CacheUtils.logResponse(activity.classTag, trem);
            if (responseInfo.result.ret_code.equals("001")) {
                JSONObject object = new JSONObject(trem);
                if (object.getString("sign").equals("0")) {
                    // Storing downloadUrl makes the next tap on the version entry in
                    // AboutClickListener download directly instead of checking again.
                    activity.downloadUrl = ApiUrls.serverUrl(activity, ApiUrls.BASE_URL + object.getString("download_path"));
                    activity.updateView.setText(R.string.new_version_of_this_product_was_detected);
                    activity.showUpdateDialog(activity.downloadUrl);
                } else {
                    activity.updateView.setText(R.string.it_has_been_the_latest_version);
                    activity.showToast(R.string.it_has_been_the_latest_version);
                }
            } else {
                activity.showToast(responseInfo.result.ret_msg);
            }
        } catch (Exception e) {
            // Parse errors, such as a missing sign or download_path key, are only printed and
            // leave the label unchanged.
            e.printStackTrace();
        }
    }
}
