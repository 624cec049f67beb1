/*
 * Handles the server reply to the real-name check done before a payment password reset. onStart
 * shows the loading indicator. Both outcomes hide it, and failure shows the error message as a
 * toast. On success the encrypt payload is cached under the activity's classTag, and ret_code
 * "001" opens PaypwdResetActivity for a result.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class PayPwdAuthCallBack extends RequestCallBackSub<BaseResult> {

	final PayPwdAuthenticationActivity activity;

	PayPwdAuthCallBack(PayPwdAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		super.onFailure(exception, msg);
		activity.hideLoading();
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		activity.showLoading();
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> info) {
		super.onSuccess(info);
		activity.hideLoading();
		String encrypt = info.result.getEncrypt();
		// The payload is cached before ret_code is checked, so it is stored even when the check
		// fails.
		CacheUtils.put(activity.classTag, encrypt);
		if (info.result.ret_code.equals("001")) {
			Intent intent = new Intent(activity.context, PaypwdResetActivity.class);
			// The activity waits on request code 1. PaypwdResetCallBack finishes with RESULT_OK
			// when the reset succeeds, and that result comes back here.
			activity.startActivityForResult(intent, 1);
		} else {
			// Any code other than "001" shows the server's own ret_msg.
			activity.showToast(info.result.ret_msg);
		}
	}
}
