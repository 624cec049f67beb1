/*
 * Requests an SMS code for the number typed on NewphoneActivity. The work runs in doInBackground,
 * and handleSmsResult on the main thread dismisses the loading message, stores the response's
 * "data" into the activity's verifyCode for the later modify request, and shows a message based on
 * the status.
 */
package com.example.soltetor;

import android.os.AsyncTask;

import com.minetia.utils.MinetiaApi;

import org.json.JSONException;
import org.json.JSONObject;

class NewphoneSendCodeTask extends AsyncTask{
	final NewphoneActivity activity;
	
	NewphoneSendCodeTask(NewphoneActivity activity) {
		super();
		this.activity=activity;
	}
	protected JSONObject requestSmsCode(String... params) {
		MinetiaApi qApi = new MinetiaApi();
		// Only the typed new number is sent, and it has already passed the pattern check in the
		// listener.
		return qApi.sendPhoneCode(activity.phoneInput.getText().toString());
	}
	@Override
	protected Object doInBackground(Object... params) {
		return requestSmsCode((String[]) params);
	}
	@Override
	protected void onPostExecute(Object result) {
		handleSmsResult((JSONObject) result);
	}
	protected void handleSmsResult(JSONObject object){
		activity.dismissLoading();
		if (object == null) {
			return;
		}	
		try {
			String status = object.getString("status");
			// verifyCode is stored before the status is examined; if "data" is missing, getString
			// throws JSONException and no status message is shown.
			activity.verifyCode = object.getString("data").toString();
			if (status != null) {
				// 0 asks the user to retry, 1 confirms the send, and any other status reports the
				// number as already in use.
				if (Integer.parseInt(status) == 0) {
					activity.showToastMessage("获取失败请重新获取");
				} else if (Integer.parseInt(status) == 1) {
					activity.showToastMessage("发送请求成功");
				} else
					activity.showToastMessage("手机号已经使用，请重新换一个手机号");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingWithMessage("正在获取验证码...");
	}
}
