/*
 * Handles the bind-new-phone request for BindingNewPhoneActivity and shows a loading indicator
 * while it runs. On code "001" it sets an OK result, opens SetActivity and sends a broadcast.
 * After that, the server's ret_msg is shown for success and error codes alike.
 */
package com.soltetor.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class BindingNewPhoneCallback extends RequestCallBackSub<BaseResult> {
	final BindingNewPhoneActivity activity;
	BindingNewPhoneCallback(BindingNewPhoneActivity activity){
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
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		activity.hideLoading();
		try {
			String decode = responseInfo.result.getEncrypt();
			CacheUtils.save(activity.classTag, decode);
			if (responseInfo.result.ret_code.equals("001")) {
				Intent it = new Intent(activity.context,
						BindingOldPhoneActivity.class);
				// setResult only hands this Intent back to the caller as result data; it does not
				// start BindingOldPhoneActivity.
				activity.setResult(Activity.RESULT_OK, it);
				// 返回到设置界面
				activity.openActivity(SetActivity.class);
				
				// This is an implicit broadcast keyed by the action string alone, so only
				// receivers whose filter matches that action get it.
				Intent broadcast = new Intent(
						"com.soltetor.activity.SetActivity");
				activity.sendBroadcast(broadcast);
			}
			activity.showToast(responseInfo.result.ret_msg);
		} catch (Exception e) {
			// Any runtime error, such as a null result, only prints the trace. hideLoading has
			// already run above.
			e.printStackTrace();
		}

	}

}
