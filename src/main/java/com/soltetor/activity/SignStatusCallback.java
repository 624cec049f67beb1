/*
 * Reads the sign flag for WithdrawActivity and shows or hides allInCheckBox to match, with a
 * loading indicator while the request runs. Only code "001" with a non-empty payload is applied.
 * Another code toasts ret_msg, and an empty payload does nothing.
 */
package com.soltetor.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SignStatusCallback extends RequestCallBackSub<BaseResult> {
	final WithdrawActivity activity;

	SignStatusCallback(WithdrawActivity activity) {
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
		String decode = responseInfo.result.getEncrypt();
		CacheUtils.save(activity.classTag, decode);
		if (!decode.equals("")) {
			if (responseInfo.result.ret_code.equals("001")) {
				try {
					JSONObject jsonObject = new JSONObject(decode);
					// "1" shows the box and "0" hides it; any other value leaves its visibility
					// unchanged.
					if (jsonObject.getString("sign").equals("1")) {
						activity.allInCheckBox.setVisibility(View.VISIBLE);

					} else if (jsonObject.getString("sign").equals("0")) {
						activity.allInCheckBox.setVisibility(View.GONE);

					}
				} catch (JSONException e) {
					// A payload without sign prints the trace and leaves the box as it was.
					e.printStackTrace();
				}
			} else {
				activity.showToast(responseInfo.result.ret_msg);
			}
		}

	}

}
