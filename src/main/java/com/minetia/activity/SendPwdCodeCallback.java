/*
 * Handles the send-dynamic-trade-password response. On status 1 it tells the user to check their
 * SMS; otherwise it toasts the server's info. The loader from onStart is dismissed on both
 * outcomes, and failures show a no-network or timeout toast.
 */
package com.minetia.activity;

import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送动态交易密码的回调
 */
class SendPwdCodeCallback extends AjaxCallBack {

	final ModifyTradePwdActivity activity;

	SendPwdCodeCallback(ModifyTradePwdActivity activity) {
		this.activity = activity;
	}

	public void handleResponse(String t) {
		super.onSuccess(t);
		// The loader is dismissed before parsing, so it disappears even when the body is not valid
		// JSON.
		activity.dismissLoading();
		try {
			JSONObject object = new JSONObject(t);
			if (object.getString("status").equals("1")) {
				activity.showToastMessage("动态密码已发送，请注意查收短信");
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
		// Connectivity is checked at failure time to choose between network_err and
		// network_timeout_err.
		if (!CommonUtils.isNetworkAvailable(activity.activity)) {
			activity.showToast(R.string.network_err);
		} else {
			activity.showToast(R.string.network_timeout_err);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingWithMessage("正在发送...");
	}

	@Override
	public void onSuccess(Object t) {
		handleResponse((String) t);
	}
}
