/*
 * Handles the payment-password reset request sent from RememberResetPwd. It shows the loading
 * indicator on start and hides it on failure or success. On failure it toasts the error message,
 * and on success it toasts the server's ret_msg.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.RequestCallBackSub;

class RememberResetPwdCallBack extends RequestCallBackSub<BaseResultNo> {

	final RememberResetPwd resetPwdActivity;

	RememberResetPwdCallBack(RememberResetPwd resetPwdActivity) {
		this.resetPwdActivity = resetPwdActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		resetPwdActivity.hideLoading();
		resetPwdActivity.showToast(msg);
	}

	@Override
	public void onStart() {
		resetPwdActivity.showLoading();
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResultNo> responseInfo) {
		super.onSuccess(responseInfo);
		resetPwdActivity.hideLoading();
		// Only ret_code "001" sets RESULT_OK and finishes the screen, which is what the caller's
		// result handler receives. The ret_msg toast below runs in both cases.
		if (responseInfo.result.ret_code.equals("001")) {
			Intent intent = new Intent();
			resetPwdActivity.setResult(resetPwdActivity.RESULT_OK, intent);
			resetPwdActivity.finish();

		}
		resetPwdActivity.showToast(responseInfo.result.ret_msg);
	}

}
