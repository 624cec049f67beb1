/*
 * Handles the login request. onStart shows a loading dialog, and both success and failure dismiss
 * it. On status "1", each key of the data object is saved to UserSession under the user's uid and
 * the login screen finishes; any other status shows the server's info text. On failure, a
 * no-network message appears when no connection is available, otherwise a timeout message.
 */
package com.obrivio.login;

import com.example.session.UserSession;
import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

import java.util.Iterator;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录结果：成功时把用户信息存入本地会话并关闭登录页
 */
class LoginResponseCallback extends AjaxCallBack {

	final LoginActivity owner;

	LoginResponseCallback(LoginActivity owner) {
		this.owner = owner;
	}

	public void handleResponse(String t) {
		super.onSuccess(t);
		owner.dismissLoading();
		try {
			JSONObject object = new JSONObject(t);
			if (object.getString(LoginActivity.statusKey).equals("1")) {
				// getString works whether data is a nested object or a string holding JSON, and
				// its result is parsed again.
				JSONObject data = new JSONObject(object.getString(LoginActivity.dataKey));
				String uid = data.getString("uid");
				UserSession session = new UserSession(owner);
				for (Iterator<String> keys = data.keys(); keys.hasNext();) {
					String key = keys.next();
					session.save(key, data.getString(key), uid);
				}
				owner.showToastMessage("登录成功");
				owner.finish();
			} else {
				owner.showToastMessage(object.getString("info"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		owner.dismissLoading();
		if (!CommonUtils.isNetworkAvailable(owner.activity)) {
			owner.showToast(R.string.network_err);
		} else {
			owner.showToast(R.string.network_timeout_err);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		owner.showLoadingWithMessage("正在登录...");
	}

	@Override
	public void onSuccess(Object t) {
		// The framework passes an Object, which is cast to String before parsing.
		handleResponse((String) t);
	}
}
