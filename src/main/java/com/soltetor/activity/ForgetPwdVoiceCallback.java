/*
 * Handles the reply to a request made before the SMS code on the forgot-password screen, with the
 * loading indicator shown in onStart and hidden on either outcome. A 001 code only shows a "user
 * does not exist" toast; any other code calls activity.sendSmsCode(), so this reply decides
 * whether the SMS request is sent.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;

class ForgetPwdVoiceCallback extends RequestCallBackSub<BaseResult> {

	final ForgetPwdVerifyActivity activity;

	ForgetPwdVoiceCallback(ForgetPwdVerifyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.hideLoading();
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> response) {
		super.onSuccess(response);
		activity.hideLoading();
		try {
			if(response.result.ret_code.equals("001")){
				activity.showToast("该用户不存在！");
			}else{
				activity.sendSmsCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
