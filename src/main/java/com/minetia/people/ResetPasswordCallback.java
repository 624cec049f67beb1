/*
 * Handles the server's reply to a password reset posted by PwdFixActivity.resetPassword. onStart
 * shows a loading dialog, onSuccess passes the body to handleResponse, and onFailure dismisses the
 * dialog and reports the error.
 */
package com.minetia.people;

import com.soltetor.utils.CommonUtils;
import com.minetia.commons.Logger;
import com.obrivio.minetia.R;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordCallback extends AjaxCallBack {
    final PwdFixActivity activity;

    ResetPasswordCallback(PwdFixActivity aty) {
        activity = aty;
    }
    /**
     * Status "1" shows a success toast and closes the screen; any other status shows the info
     * field. If the body cannot be parsed, only the stack trace is printed.
     */
    public void handleResponse(String result) {
        super.onSuccess(result);
        Logger.write(activity.tag, result);
        activity.dismissLoading();
        JSONObject jObj;
        try {
            jObj = new JSONObject(result);
            String status = jObj.getString("status");
            if (status.equals("1")) {
                activity.showToastMessage("修改成功");
                activity.finish();
            } else {
                activity.showToastMessage(jObj.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        activity.dismissLoading();
        super.onFailure(t, errorNo, strMsg);
        // No connection shows the network error; otherwise the failure is reported as a timeout.
        if (!CommonUtils.isNetworkAvailable(activity.activity)) {
            activity.showToast(R.string.network_err);
        } else {
            activity.showToast(R.string.network_timeout_err);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingWithMessage("正在修改...");
    }

    @Override
    public void onSuccess(Object obj) {
        handleResponse((String) obj);
    }
}
