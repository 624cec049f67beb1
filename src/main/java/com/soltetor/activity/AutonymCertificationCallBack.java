/*
 * Handles the response to the real-name certification request sent from
 * AutonymCertificationActivity. Loading is shown on start and hidden on success or failure, and a
 * failure toasts the library's message. On success the decoded payload is dumped under the
 * activity's tag. A "001" code saves the typed name and ID card, broadcasts the set screen's
 * action and finishes the activity. The ret_msg toast runs after every successful response,
 * whatever the code, and any exception in this step is only printed.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CacheUtils;

class AutonymCertificationCallBack
        extends RequestCallBackSub<BaseResult> {
    final AutonymCertificationActivity activity;

    AutonymCertificationCallBack(AutonymCertificationActivity activity) {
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
        try {
            String encrypt = response.result.getEncrypt();
            CacheUtils.dump(this.activity.classTag, encrypt);
            if (response.result.ret_code.equals("001")) {
                // Spaces are stripped before saving, so "A B" is stored as "AB"; the ID card input
                // gets the same treatment.
                PreferenceUtils.putString("key_realname", this.activity.nameInput.getText().toString().replace(" ", ""), this.activity.context);
                PreferenceUtils.putString("key_id_card", this.activity.idCardInput.getText().toString().replace(" ", ""), this.activity.context);
                Intent intent = new Intent("com.soltetor.activity.SetActivity");
                this.activity.sendBroadcast(intent);
                this.activity.finish();
            }
            this.activity.showToast(response.result.ret_msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
