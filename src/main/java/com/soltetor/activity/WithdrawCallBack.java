/*
 * Handles the reply to a withdraw-info request. onStart shows loading, both outcomes hide it, and
 * failure shows the message as a toast. A non-empty payload with ret_code "001" supplies the bank
 * name and card number, which open WithdrawActivity together with the available balance. An empty
 * payload with ret_code "002" sends the user to the bank card screen instead.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;

import org.json.JSONException;
import org.json.JSONObject;

class WithdrawCallBack extends RequestCallBackSub<BaseResult> {

	final PersonalCenterActivity activity;

	WithdrawCallBack(PersonalCenterActivity activity) {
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
	public void onSuccess(ResponseInfo<BaseResult> info) {
		super.onSuccess(info);
		activity.hideLoading();
		String encrypt = info.result.getEncrypt();
		if (!encrypt.equals("")) {
			if (info.result.ret_code.equals("001")) {
				JSONObject object;
				try {
					object = new JSONObject(encrypt);
					// userPhone and userIdCard receive the bank name and card number, and are
					// passed on under the extras bankName and bankCardNumber.
					activity.userPhone = object.getString("bank");
					activity.userIdCard = object.getString("card_no");
					Intent intent = new Intent(activity.context, WithdrawActivity.class);
					// userName holds the funds string set by PersonalCenterInfoCallBack, so a
					// withdraw before that reply passes whatever value the activity held.
					intent.putExtra("available", activity.userName);
					intent.putExtra("bankName", activity.userPhone);
					intent.putExtra("bankCardNumber", activity.userIdCard);
					activity.startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			// Code "002" with an empty payload opens the bank card screen, and ret_msg is still
			// shown below it.
			if (info.result.ret_code.equals("002")) {
				activity.openActivity(BankCardActivity.class);
			}
			// Every empty-payload reply shows ret_msg, whatever its code.
			activity.showToast(info.result.ret_msg);
		}
	}
}
