/*
 * Handles the response to a real-name status request for BankCardActivity. On code "001" it reads
 * authentication_status from the payload. Status "0" opens the real-name dialog. Any other status
 * stores real_name and id_card in preferences, then opens RechargeAndBindActivity for a result.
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

class AuthenticationCallback extends RequestCallBackSub<BaseResult> {
	final BankCardActivity activity;
	AuthenticationCallback(BankCardActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		String decode = responseInfo.result.getEncrypt();
		// This save runs before ret_code is checked, so responses with error codes are cached
		// under classTag too.
		CacheUtils.save(activity.classTag, decode);
		if (responseInfo.result.ret_code.equals("001")) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(decode);
				String status = jsonObject.getString("authentication_status");
				if (status.equals("0")) {// 未认证
					activity.showRealNameDialog();
				} else {
					String real_name = jsonObject.getString("real_name");
					String id_card = jsonObject.getString("id_card");
					PreferenceUtils.putString("key_realname", real_name,
							activity.context);
					PreferenceUtils.putString("key_id_card", id_card,
							activity.context);
					Intent it = new Intent(activity.context,
							RechargeAndBindActivity.class);
					// Request code 1 identifies this launch when its result comes back to
					// BankCardActivity's onActivityResult.
					activity.startActivityForResult(it,1);
				}

			} catch (JSONException e) {
				// A missing key or a malformed payload only prints the trace, and no toast or
				// dialog appears.
				e.printStackTrace();
			}

		} else {
			activity.showToast(responseInfo.result.ret_msg);
		}

	}

}
