/*
 * Handles the reply to the SMS code request on the forgot-password verify screen. onStart shows
 * the loading indicator, and success or failure hides it. On success the getEncrypt payload is
 * cached under the activity's classTag, and a 001 code starts mCountDownTimer so the resend button
 * counts down.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class ForgetPwdSmsCallback extends RequestCallBackSub<BaseResult> {

	final ForgetPwdVerifyActivity activity;

	ForgetPwdSmsCallback(ForgetPwdVerifyActivity activity){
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
			String result = response.result.getEncrypt();
			CacheUtils.put(activity.classTag, result);
			if(response.result.ret_code.equals("001")){
				activity.mCountDownTimer.start();
			}
			// The server message is shown whatever ret_code is; any exception, such as a null
			// ret_code, is only printed.
			activity.showToast(response.result.ret_msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
