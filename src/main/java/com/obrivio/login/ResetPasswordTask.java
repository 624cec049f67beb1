/*
 * Background password reset. doInBackground sends the code, the token from the earlier code
 * request, the phone and the new password through MinetiaApi.resetPassword. onPostExecute then
 * checks the reply's status.
 */
package com.obrivio.login;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.minetia.utils.MinetiaApi;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordTask extends AsyncTask<Object, JSONObject, JSONObject> {

	final ForgetPwdTwoActivity owner;

		ResetPasswordTask(final ForgetPwdTwoActivity owner) {
		this.owner = owner;
	}

		protected JSONObject resetPassword(String... params) {
			MinetiaApi api = new MinetiaApi();
			return api.resetPassword(this.owner.codeInput
							.getText().toString(), this.owner.token, this.owner.phoneInput
							.getText().toString(), this.owner.newPwdInput.getText()
							.toString());
		}

		protected void handleResetResult(JSONObject result) {
			// A null result does nothing, so the form stays open as it is.
			if (result != null) {
				try {
					String status = result.getString("status");
					if (status.equals("1")) {
						this.owner.showToastMessage("找回密码成功");
						Intent intent = new Intent(this.owner.activity,
								ForgetPwdActivity.class);
						// setResult must come before finish to be delivered. The intent passed is
						// non-null, which is the condition ForgetPwdActivity.onActivityResult
						// checks.
						this.owner.setResult(Activity.RESULT_OK, intent);
						this.owner.finish();
					} else {
						this.owner.showToastMessage(
								result.getString("info"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		protected JSONObject doInBackground(Object... params) {
			return this.resetPassword((String[]) params);
		}

		protected void onPostExecute(JSONObject result) {
			this.handleResetResult(result);
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
