/*
 * Handles the special-info lookup made before paying. On success the payload is parsed as JSON.
 * title, description, picture, url, is_out_site and banner_id are copied into projectStatus,
 * projectType, projectRate, projectDeadline, projectProgress and projectMinAmount, which
 * SpecialInfoDialogListener later reads. A "sign" of "1" goes on to the pay confirm dialog. Any
 * other sign shows the team-not-joined dialog.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SpecialInfoCallBack extends RequestCallBackSub<BaseResult> {
    final RecommendProjectInfoActivity activity;

    SpecialInfoCallBack(RecommendProjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        super.onFailure(exception, message);
        this.activity.hideLoading();
        this.activity.showToast(message);
    }

    @Override
    public void onStart() {
        this.activity.showLoading();
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResult> response) {
        super.onSuccess(response);
        this.activity.hideLoading();
        String encrypt = response.result.getEncrypt();
        CacheUtils.dump("神兽", encrypt);
        try {
            // getString throws JSONException for any missing key. The exception is printed, and
            // neither dialog is shown.
            JSONObject object = new JSONObject(encrypt);
            String sign = object.getString("sign");
            this.activity.projectStatus = object.getString("title");
            this.activity.projectType = object.getString("description");
            this.activity.projectRate = object.getString("picture");
            this.activity.projectDeadline = object.getString("url");
            this.activity.projectProgress = object.getString("is_out_site");
            this.activity.projectMinAmount = object.getString("banner_id");
            if (sign.equals("1")) {
                this.activity.showPayConfirmDialog();
            } else {
                this.activity.showTeamNotJoinedDialog();
                this.activity.hideLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
