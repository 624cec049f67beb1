/*
 * Handles the real-name status request for the personal center. It shows loading on start, hides
 * it on failure or success, and caches the raw payload under classTag. A "001" payload with
 * authentication_status "0" opens the real-name dialog. Otherwise the real name and ID card are
 * saved to preferences, and RechargeAndBindActivity is started for result with request code 1.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalCenterAuthStatusCallBack extends RequestCallBackSub<BaseResult> {

	final PersonalCenterActivity activity;

	PersonalCenterAuthStatusCallBack(PersonalCenterActivity activity) {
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
		super.onStart();
		activity.showLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> info) {
		super.onSuccess(info);
		activity.hideLoading();
		String encrypt = info.result.getEncrypt();
		// The payload is cached before any check, so an empty or error response is stored too.
		CacheUtils.put(activity.classTag, encrypt);
		// An empty payload ends the callback here without any toast.
		if (!encrypt.equals("")) {
			if (info.result.ret_code.equals("001")) {
				JSONObject object;
				try {
					object = new JSONObject(encrypt);
					if (object.getString("authentication_status").equals("0")) {
						activity.showRealNameDialog();
					} else {
						PreferenceUtils.putString("key_realname", object.getString("real_name"), activity.context);
						PreferenceUtils.putString("key_id_card", object.getString("id_card"), activity.context);
						Intent intent = new Intent(activity.context, RechargeAndBindActivity.class);
						activity.startActivityForResult(intent, 1);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				activity.showToast(info.result.ret_msg);
			}
		}
	}
}
