/*
 * Handles the reply to a RegisterActivity request. On code "001" it starts the activity's
 * countDownTimer, and it toasts the server's ret_msg whatever the code. The loading indicator is
 * shown at start and hidden on success or failure. Exceptions in onSuccess are printed and
 * swallowed.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class RegisterSubmitCallBack extends RequestCallBackSub<BaseResult> {
	final RegisterActivity activity;

	RegisterSubmitCallBack(RegisterActivity registeractivity) {
		super();
		activity = registeractivity;
	}

	public void onFailure(HttpException httpexception, String s) {
		super.onFailure(httpexception, s);
		activity.hideLoading();
		activity.showToast(s);
	}

	public void onStart() {
		super.onStart();
		activity.showLoading();
	}

	public void onSuccess(ResponseInfo responseinfo) {
		super.onSuccess(responseinfo);
		activity.hideLoading();
		try {
			String s = ((BaseResult) responseinfo.result).getEncrypt();
			CacheUtils.log(activity.classTag, s);
			if (((BaseResult) responseinfo.result).ret_code.equals("001")) {
				activity.countDownTimer.start();
			}
			activity.showToast(((BaseResult) responseinfo.result).ret_msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
