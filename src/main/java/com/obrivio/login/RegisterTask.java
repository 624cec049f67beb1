/*
 * Submits the registration with the current form fields and the sessionId from
 * RegisterSendCodeTask. The fields are read in doInBackground, after RegisterClickListener has
 * validated them. On status "1" the activity finishes with result code 5 and extra username for
 * the caller. Any other status shows the server's info text, and a null result shows the timeout
 * message.
 */
package com.obrivio.login;

import android.content.Intent;
import android.os.AsyncTask;

import com.minetia.utils.MinetiaApi;
import com.obrivio.minetia.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交注册，成功后把用户名带回登录页（结果码 5）
 */
class RegisterTask extends AsyncTask<Object, Object, JSONObject> {

	final RegistActivity owner;

	RegisterTask(RegistActivity owner) {
		this.owner = owner;
	}

	protected void onPreExecute() {
		super.onPreExecute();
		this.owner.showLoadingWithMessage("正在注册...");
	}

	protected JSONObject doInBackground(Object... params) {
		return new MinetiaApi().registerUser(this.owner.phoneInput.getText().toString(),
				this.owner.passwordInput.getText().toString(), this.owner.sessionId,
				this.owner.codeInput.getText().toString(), this.owner.usernameInput.getText().toString());
	}

	protected void onPostExecute(JSONObject result) {
		this.owner.dismissLoading();
		if (result == null) {
			this.owner.showToast(R.string.network_timeout_err);
			return;
		}
		try {
			if (result.getString(this.owner.statusKey).equals("1")) {
				this.owner.showToastMessage("注册成功");
				Intent intent = new Intent();
				intent.putExtra("username", this.owner.usernameInput.getText().toString());
				this.owner.setResult(5, intent);
				this.owner.finish();
			} else {
				this.owner.showToastMessage(result.getString("info"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
