/*
 * Handles the verification-code check. On status 1 it opens PwdFixActivity with flag 0 and the
 * phone number, then finishes this screen; otherwise it toasts the server's info. The loader from
 * onStart is dismissed on both outcomes, and failure toasts depend on connectivity.
 */
package com.minetia.activity;

import android.content.Intent;

import com.minetia.people.PwdFixActivity;
import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 核对验证码的回调
 */
class VerifyCodeCallback extends AjaxCallBack {

	final GetVerfycodeActivity activity;

	VerifyCodeCallback(GetVerfycodeActivity activity) {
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
				// 验证通过后设置新的登录密码
				Intent intent = new Intent(activity.activity, PwdFixActivity.class);
				intent.putExtra("flag", 0);
				intent.putExtra("phone", activity.phoneNumber);
				activity.startActivity(intent);
				// Finishing after startActivity takes the code screen off the back stack, so back
				// from PwdFixActivity does not lead to it.
				activity.finish();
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
