/*
 * Requests a phone code for owner.phoneNumber, which SendCodeClickListener stores before starting
 * this task. On status "1" the data string becomes owner.sessionId, which RegisterTask later sends
 * with the code. Any other status shows the server's info text. A null result shows the timeout
 * message.
 */
package com.obrivio.login;

import android.os.AsyncTask;

import com.minetia.utils.MinetiaApi;
import com.obrivio.minetia.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册验证码：data 是提交注册时带上的 session_id
 */
class RegisterSendCodeTask extends AsyncTask<Object, Object, JSONObject> {

	final RegistActivity owner;

	RegisterSendCodeTask(RegistActivity owner) {
		this.owner = owner;
	}

	protected void onPreExecute() {
		super.onPreExecute();
		this.owner.showLoadingWithMessage("正在获取验证码");
	}

	protected JSONObject doInBackground(Object... params) {
		return new MinetiaApi().sendPhoneCode(this.owner.phoneNumber);
	}

	protected void onPostExecute(JSONObject result) {
		this.owner.dismissLoading();
		if (result == null) {
			this.owner.showToast(R.string.network_timeout_err);
			return;
		}
		try {
			if (result.getString(this.owner.statusKey).equals("1")) {
				this.owner.sessionId = result.getString("data");
				this.owner.showToastMessage("发送成功");
			} else {
				this.owner.showToastMessage(result.getString("info"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
