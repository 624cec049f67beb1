/*
 * Handles the ID-number check response. On status 1 it goes straight to bindBankCard without
 * saving anything; otherwise it toasts the server's info. The loading message from onStart is
 * dismissed on success and on failure. Failures are reported as no network or as a timeout,
 * depending on current connectivity.
 */
package com.minetia.activity;

import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证号检查的回调，通过后绑定银行卡
 */
class RealNameCheckCallback extends AjaxCallBack {

	final PayAuthenticationActivity activity;

	RealNameCheckCallback(PayAuthenticationActivity activity) {
		this.activity = activity;
	}

	public void handleResponse(String t) {
		super.onSuccess(t);
		activity.dismissLoading();
		try {
			JSONObject object = new JSONObject(t);
			if (object.getString("status").equals("1")) {
				activity.bindBankCard();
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
		if (!CommonUtils.isNetworkAvailable(activity.activity)) {
			activity.showToast(R.string.network_err);
		} else {
			activity.showToast(R.string.network_timeout_err);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingWithMessage("正在验证...");
	}

	@Override
	public void onSuccess(Object t) {
		handleResponse((String) t);
	}
}
