/*
 * HTTP callback for the real-name lookup. onStart shows a loading dialog, onFailure hides it and
 * toasts a no-network or timeout message, and onSuccess hands the body to handleResponse. A status
 * of "1" sets the verification label from id_status. When verified, it stores the real name and
 * shows its first character plus one asterisk per remaining character. Any other status toasts the
 * server's info text.
 */
package com.example.weixin;

import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息：实名认证状态和真实姓名
 */
class RealNameCallBack extends AjaxCallBack {
    final Peoplexinxi activity;

    RealNameCallBack(Peoplexinxi activity) {
        this.activity = activity;
    }

    public void handleResponse(String t) {
        super.onSuccess(t);
        activity.dismissLoading();
        try {
            JSONObject object = new JSONObject(t);
            // getString turns a numeric status into its string form, so a status sent as the
            // number 1 also matches "1".
            if (object.getString("status").equals("1")) {
                // data is parsed again from its string form, which works whether it arrives as a
                // nested object or as a JSON-encoded string.
                JSONObject data = new JSONObject(object.getString("data"));
                if (data.getString("id_status").equals("0")) {
                    activity.authView.setText("未认证");
                } else {
                    activity.authView.setText("已认证");
                    activity.realName = data.getString("realname");
                    // 只显示姓氏
                    StringBuilder sb = new StringBuilder(activity.realName.substring(0, 1));
                    for (int i = 1; i < activity.realName.length(); i++) {
                        sb.append("*");
                    }
                    activity.realNameView.setText(sb.toString());
                }
            } else {
                activity.showToastMessage(object.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        activity.dismissLoading();
        // Network state is checked after the failure only to choose between the no-network and
        // timeout messages.
        if (!CommonUtils.isNetworkAvailable(activity.activity)) {
            activity.showToast(R.string.network_err);
        } else {
            activity.showToast(R.string.network_timeout_err);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingWithMessage("正在加载...");
    }

    @Override
    public void onSuccess(Object t) {
        handleResponse((String) t);
    }
}
