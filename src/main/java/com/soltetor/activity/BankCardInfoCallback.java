/*
 * Handles the bank-card lookup for BankCardActivity and switches the screen between its no-card
 * layout and its card list. Code "002" shows the no-card layout. Code "001" with a non-empty
 * payload shows the list and writes the formatted card_no into cardCountView. Every other outcome
 * shows ret_msg as a toast. The loading indicator opens in onStart and closes in both onFailure
 * and onSuccess.
 */
package com.soltetor.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class BankCardInfoCallback extends RequestCallBackSub<BaseResult> {
	final BankCardActivity activity;
	BankCardInfoCallback(BankCardActivity activity){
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
		// The spinner is hidden first, so every branch below, including the JSON error path,
		// leaves it closed.
		activity.hideLoading();
		String decode = responseInfo.result.getEncrypt();
		CacheUtils.save(activity.classTag, decode);
		if (responseInfo.result.ret_code.equals("002")) {
			activity.noCardLayout.setVisibility(View.VISIBLE);
			activity.cardListLayout.setVisibility(View.GONE);
		}else if (responseInfo.result.ret_code.equals("001")) {
			if (!decode.equals("")) {
					activity.noCardLayout.setVisibility(View.GONE);
					activity.cardListLayout.setVisibility(View.VISIBLE);
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(decode);
						if (responseInfo.result.ret_code.equals("001")) {
							String id = jsonObject.getString("card_no");
							// formatCardNo receives the raw card_no string. If the key is missing,
							// JSONException is thrown and the layouts stay as just set above.
							activity.cardCountView.setText(CommonUtils.formatCardNo(id));
						} else {
							activity.showToast(responseInfo.result.ret_msg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

			} else {
				activity.showToast(responseInfo.result.ret_msg);
			}
		} else {
			activity.showToast(responseInfo.result.ret_msg);
		}
	}

}
