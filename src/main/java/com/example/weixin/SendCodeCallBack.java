/*
 * Handles the HTTP response to a verification-code request. A loading dialog covers the request, a
 * status of "1" starts the 60-second button countdown, and any other status shows the server's
 * info message.
 */
package com.example.weixin;

import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeCallBack extends AjaxCallBack {
    final TIxianjineActivity activity;

    SendCodeCallBack(TIxianjineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        activity.dismissLoading();
        super.onFailure(t, errorNo, strMsg);
        // A failure while the network is up is reported as a timeout; with no network a different
        // message is shown.
        if (!CommonUtils.isNetworkAvailable(activity.activity)) {
            activity.showToast(R.string.network_err);
        } else {
            activity.showToast(R.string.network_timeout_err);
        }
    }

    @Override
    public void onSuccess(Object t) {
        // The response body arrives as an Object and is cast to String before it is parsed.
        handleResponse((String) t);
    }

    public void handleResponse(String t) {
        super.onSuccess(t);
        activity.dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(t);
            if (jsonObject.getString("status").equals("1")) {
                activity.showToastMessage("发送成功");
                // Counting 60000 ms in steps of 1000 ms gives one tick per second for about 60
                // seconds.
                new CodeCountDownTimer(activity, 60000, 1000).start();
            } else {
                activity.showToastMessage(jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingWithMessage("正在获取验证码...");
    }
}
