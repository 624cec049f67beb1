/*
 * Handles the reply to the add-bank-card request for AddBankCardActivity. A loading indicator is
 * shown when the request starts and hidden on either outcome, and the returned string is cached. A
 * success code closes the screen with RESULT_OK.
 */
package com.soltetor.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class AddBankCardCallBack extends RequestCallBackSub<BaseResult> {
	final AddBankCardActivity activity;

	AddBankCardCallBack(AddBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		// 隐藏进度条
		activity.hideLoading();
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		// 显示进度条
		activity.showLoading();
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);

		// 隐藏进度条
		activity.hideLoading();
		try {
			String encrypt = responseInfo.result.getEncrypt();
			// 缓存返回字符串
			CacheUtils.save(activity.classTag, encrypt);

			// Only "001" closes the screen, and the caller receives RESULT_OK with an empty
			// Intent. The server message below is toasted for every code, so it also shows when
			// the call succeeds.
			if (responseInfo.result.ret_code.equals("001")) {
				Intent intent = new Intent();
				activity.setResult(Activity.RESULT_OK, intent);

				activity.finish();
			}
			activity.showToast(responseInfo.result.ret_msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
