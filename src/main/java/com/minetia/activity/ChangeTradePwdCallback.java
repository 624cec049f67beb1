/*
 * Callback for changing the trade password. On status "1" it records pinpwd as "1" for the stored
 * uid, toasts success and closes the screen. Otherwise it toasts the server's info. onStart and
 * onFailure handle the loading dialog and choose a no-network or timeout toast.
 */
package com.minetia.activity;

import com.example.session.UserSession;
import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

import java.util.HashMap;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改交易密码的回调
 */
class ChangeTradePwdCallback extends AjaxCallBack {

	final ModifyTradePwdActivity activity;

	ChangeTradePwdCallback(ModifyTradePwdActivity activity) {
		this.activity = activity;
	}

	public void handleResponse(String t) {
		super.onSuccess(t);
		activity.dismissLoading();
		try {
			JSONObject object = new JSONObject(t);
			if (object.getString("status").equals("1")) {
				// 交易密码已设置
				HashMap<String, String> userInfo = new UserSession(activity).getUserInfo();
				// Saved with CONFLICT_REPLACE under the stored uid, so an existing pinpwd row is
				// overwritten; with no stored user the uid is null.
				new UserSession(activity).save("pinpwd", "1", userInfo.get("uid"));
				activity.showToastMessage("修改成功");
				activity.finish();
			} else {
				activity.showToastMessage(object.getString("info"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		activity.dismissLoading();
		if (!CommonUtils.isNetworkAvailable(activity.activity)) {
			activity.showToast(R.string.network_err);
		} else {
			activity.showToast(R.string.network_timeout_err);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingWithMessage("正在修改...");
	}

	@Override
	public void onSuccess(Object t) {
		handleResponse((String) t);
	}
}
