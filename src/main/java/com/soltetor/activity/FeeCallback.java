/*
 * Handles the withdrawal-fee request for WithdrawActivity and fills the two amount fields of its
 * dialog. On code "001" with a non-empty payload it reads fee and parses the entered amount from
 * amountEdit. It then writes formatted money values into dialogAmountText and dialogFeeText. Any
 * other response leaves the fields unchanged and shows no toast.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FeeCallback extends RequestCallBackSub<BaseResult> {
	final WithdrawActivity activity;
	FeeCallback(WithdrawActivity activity){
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
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		activity.hideLoading();
		String decode = responseInfo.result.getEncrypt();
		CacheUtils.save(activity.classTag, decode);
		// An empty payload is skipped before ret_code is even looked at.
		if (!decode.equals("")) {
			if (responseInfo.result.ret_code.equals("001")) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(decode);
					String fee = jsonObject.getString("fee");
					// The amount is read from the field when the response arrives, so an edit made
					// while the request was running is the value used.
					double amountDouble = Double.valueOf(activity.amountEdit
							.getText().toString());
					double feeDouble = Double.valueOf(fee);
					String amount = CommonUtils.formatMoney(feeDouble);
					activity.dialogAmountText.setText(amount);
					activity.dialogFeeText.setText(CommonUtils
							.formatMoney(amountDouble - feeDouble));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
