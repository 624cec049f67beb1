package com.obrivio.login;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.minetia.utils.MinetiaApi;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordTask extends AsyncTask<Object, JSONObject, JSONObject> {

	final ForgetPwdTwoActivity owner;

		ResetPasswordTask(final ForgetPwdTwoActivity super_) {
		this.owner = super_;
	}

		protected JSONObject resetPassword(String... arg0) {
			MinetiaApi api = new MinetiaApi();
			JSONObject json = api.resetPassword(this.owner.codeInput
							.getText().toString(), this.owner.token, this.owner.phoneInput
							.getText().toString(), this.owner.newPwdInput.getText()
							.toString());

			return json;
		}

		protected void handleResetResult(JSONObject result1) {
			if (result1 != null) {
				try {
					String status1 = result1.getString("status").toString();
					if (status1.equals("1")) {
						this.owner.showToastMessage("找回密码成功");
						Intent intent = new Intent(this.owner.activity,
								ForgetPwdActivity.class);
						this.owner.setResult(Activity.RESULT_OK, intent);
						this.owner.finish();
					} else {
						this.owner.showToastMessage(
								result1.getString("info"));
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
