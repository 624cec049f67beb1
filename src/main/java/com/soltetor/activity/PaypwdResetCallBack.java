/*
 * Handles the server reply to a new payment password. onStart shows the loading indicator. Both
 * outcomes hide it, and failure shows the error message as a toast. With ret_code "001" it reports
 * success, sets RESULT_OK and finishes, which returns control to the caller waiting on
 * startActivityForResult.
 */
package com.soltetor.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.RequestCallBackSub;

class PaypwdResetCallBack extends RequestCallBackSub<BaseResultNo> {

	final PaypwdResetActivity activity;

	PaypwdResetCallBack(PaypwdResetActivity activity) {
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
	public void onSuccess(ResponseInfo<BaseResultNo> info) {
		super.onSuccess(info);
		activity.hideLoading();
		if (info.result.ret_code.equals("001")) {
			activity.showToast("修改成功！");
			// The result intent carries no extras; callers learn only that the code is RESULT_OK.
			Intent intent = new Intent();
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			// On any other code the screen stays open and shows ret_msg, so the user can try
			// again.
			activity.showToast(info.result.ret_msg);
		}
	}
}
