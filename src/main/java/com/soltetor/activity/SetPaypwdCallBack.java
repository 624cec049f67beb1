/*
 * Handles the submit-payment-password request from SetPaypwdActivity. It shows the loading
 * indicator around the call and caches the response payload under classTag. For ret_code "001" it
 * finishes the screen and sends a broadcast on the SetActivity action, and it toasts ret_msg in
 * either case.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class SetPaypwdCallBack extends RequestCallBackSub<BaseResult> {

	final SetPaypwdActivity setPaypwdActivity;

	SetPaypwdCallBack(SetPaypwdActivity activity) {
		setPaypwdActivity = activity;

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		setPaypwdActivity.hideLoading();
		setPaypwdActivity.showToast(msg);
	}

	@Override
	public void onStart() {
		setPaypwdActivity.showLoading();
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		setPaypwdActivity.hideLoading();
		String enctypt = responseInfo.result.getEncrypt();
		CacheUtils.put(setPaypwdActivity.classTag, enctypt);
		if (responseInfo.result.ret_code.equals("001")) {

			// finish() only schedules the close, so the broadcast and toast that follow still run
			// from this activity.
			setPaypwdActivity.finish();
			Intent intent = new Intent("com.soltetor.activity.SetActivity");
	        setPaypwdActivity.sendBroadcast(intent);

		}
		setPaypwdActivity.showToast(responseInfo.result.ret_msg);
	}

}
