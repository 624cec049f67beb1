/*
 * Checks for a cash password before a withdrawal in WithdrawActivity. On code "001", an unset
 * password opens the set-password dialog. Otherwise the entered amount is checked against the
 * on-screen available balance, and only an amount within it opens the confirm dialog. Other codes
 * toast ret_msg.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordCheckCallback extends RequestCallBackSub<BaseResult> {
	final WithdrawActivity activity;
	PasswordCheckCallback(WithdrawActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.showToast(msg);
		activity.hideLoading();
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		String decode = responseInfo.result.getEncrypt();
		CacheUtils.save(activity.classTag, decode);
		if (responseInfo.result.ret_code.equals("001")) {
			try {
				JSONObject jsonObject = new JSONObject(decode);
				String cashPwd = jsonObject.getString("cash_password");
				// When cash_password is "0", showSetPayPwdDialog runs instead of the balance
				// check.
				if (cashPwd.equals("0")) {
					activity.hideLoading();
					activity.showSetPayPwdDialog();
				} else {
					double inputAmount = Double.parseDouble(activity.amountEdit
							.getText().toString());
					// For example, input 150 with available 100.00 gives 50 > 0 and the shortage
					// toast. Input 100 gives 0 and reaches the confirm dialog.
					double availableAmount = Double.parseDouble(activity.availableText
							.getText().toString());
					// This matches only the exact text "0.00"; other spellings of zero fall
					// through to the comparison below.
					if (activity.availableText.getText().toString().equals("0.00")) {
						activity.showToast("账户余额不足！");
						activity.hideLoading();
					} else if (inputAmount - availableAmount > 0) {
						activity.showToast("账户余额不足！");
						activity.hideLoading();
					} else {
						// Unlike the other branches, this one does not call hideLoading.
						activity.showConfirmDialog();
					}
				}
			} catch (JSONException e) {
				activity.hideLoading();
				e.printStackTrace();
			}
		} else {
			activity.hideLoading();
			activity.showToast(responseInfo.result.ret_msg);
		}	
	}

}
