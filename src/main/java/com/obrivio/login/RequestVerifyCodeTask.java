/*
 * Background request for a password-reset code. onPreExecute shows a loading message, and
 * doInBackground calls MinetiaApi.fetchAccountInfo with the phone text. onPostExecute handles the
 * reply on the UI thread, where a null result only closes the loading indicator.
 */
package com.obrivio.login;

import android.os.AsyncTask;

import com.minetia.utils.MinetiaApi;

import org.json.JSONException;
import org.json.JSONObject;

class RequestVerifyCodeTask extends AsyncTask<Object, JSONObject, JSONObject> {
	
	final ForgetPwdTwoActivity owner;

		RequestVerifyCodeTask(final ForgetPwdTwoActivity owner) {
			this.owner = owner;
		}

		protected JSONObject requestCode(String... params) {
			MinetiaApi api = new MinetiaApi();
			return api.fetchAccountInfo(this.owner.phoneInput.getText()
					.toString());
		}

		protected void handleVerifyCodeResult(JSONObject result) {
			this.owner.dismissLoading();
			if (result != null) {
				try {
					// The token is stored before the status is checked, so it is overwritten even
					// when the reply reports a failure.
					this.owner.token = result.getString("data");
					int status = Integer.parseInt(result.getString("status"));
					if (status == 1) {
						this.owner.showToastMessage("发送成功");
						// On status 1, a 60-second countdown ticking every second keeps the
						// get-code button disabled until it finishes.
						new VerifyCodeCountDown(this.owner, 60000, 1000).start();
					} else {
						this.owner.showToastMessage(result.getString("info"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		protected JSONObject doInBackground(Object... params) {
			return this.requestCode((String[]) params);
		}

		protected void onPostExecute(JSONObject result) {
			this.handleVerifyCodeResult(result);
		}

		protected void onPreExecute() {
			super.onPreExecute();
			this.owner.showLoadingWithMessage("正在获取验证码");
		}
	}
