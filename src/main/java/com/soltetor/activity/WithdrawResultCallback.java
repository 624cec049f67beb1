package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

/**
 * Handles the withdrawal request for WithdrawActivity. The loading indicator shown in onStart is
 * hidden on both failure and success.
 */
class WithdrawResultCallback extends RequestCallBackSub<BaseResult> {
	final WithdrawActivity activity;
	WithdrawResultCallback(WithdrawActivity activity){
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
		activity.showLoading();
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		activity.hideLoading();
		// The payload is cached under the activity's tag before ret_code is checked, so it is
		// saved even when the server returns an error.
		String decode = responseInfo.result.getEncrypt();
		CacheUtils.save(activity.classTag, decode);
		if (responseInfo.result.ret_code.equals("001")) {
			Intent it = new Intent(activity.context,
					WithdrawInfoActivity.class);
			it.putExtra("fastWithdraw", activity.withdrawType);
			// "money" is read from dialogFeeText, which FeeCallback fills with the entered amount
			// minus the fee.
			it.putExtra("money",
					activity.dialogFeeText.getText().toString());
			activity.startActivityForResult(it, 1);
			// 关闭弹出框
			activity.confirmDialog.dismiss();
			activity.passwordDialog.dismiss();

			// After success, broadcasts the PersonalCenterActivity action with "isfinish" set to
			// "false".
			Intent broadcast = new Intent(
					"com.soltetor.activity.PersonalCenterActivity");
			broadcast.putExtra("isfinish", "false");
			activity.sendBroadcast(broadcast);
		} else {
			activity.showToast(responseInfo.result.ret_msg);
		}	
	}

}
