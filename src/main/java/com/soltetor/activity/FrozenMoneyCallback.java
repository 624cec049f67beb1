/*
 * Handles the unfreeze reply on FrozenMoneyActivity, showing the loading indicator in onStart and
 * hiding it on either outcome. On a 001 code it toasts success, hides the unfreeze row, sets its
 * amount to "0.00", and broadcasts to the personal-center action with isfinish set to "false". Any
 * other code toasts failure. A network failure only hides the indicator and shows no message.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;

class FrozenMoneyCallback extends RequestCallBackSub<BaseResult> {

	final FrozenMoneyActivity activity;

	FrozenMoneyCallback(FrozenMoneyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.hideLoading();
	}

	@Override
	public void onStart() {
		activity.showLoading();
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> response) {
		super.onSuccess(response);
		activity.hideLoading();

		Log.e("/************", response.result.ret_code);
		if (response.result.ret_code.equals("001")) {
			activity.showToast("解冻成功");
			activity.ririyingLayout.setVisibility(View.GONE);
			activity.ririyingText.setText("0.00");
			Intent intent = new Intent("com.soltetor.activity.PersonalCenterActivity");
			intent.putExtra("isfinish", "false");
			activity.sendBroadcast(intent);
		} else {
			activity.showToast("解冻失败");
		}
	}
}
