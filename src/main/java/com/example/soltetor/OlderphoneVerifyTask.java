/*
 * Checks the code typed on OlderphoneActivity against the server through the API helper in
 * doInBackground. handleVerifyResult runs on the main thread, dismisses the loading message, and
 * on status 1 opens NewphoneActivity with the uid. This activity does not finish here, because it
 * closes only when the MYPHONE broadcast arrives after the new number is saved.
 */
package com.example.soltetor;

import android.content.Intent;
import android.os.AsyncTask;

import com.obrivio.minetia.R;
import com.minetia.utils.MinetiaApi;

import org.json.JSONException;
import org.json.JSONObject;

class OlderphoneVerifyTask extends AsyncTask{
	final OlderphoneActivity activity;

	OlderphoneVerifyTask(OlderphoneActivity activity) {
		super();
		this.activity=activity;
	}

	protected JSONObject submitVerifyCode(String... params) {
		MinetiaApi qApi = new MinetiaApi();
		// verifyCode is whatever the last OlderphoneSendCodeTask stored; if no code was requested
		// yet, it is still null.
		return qApi.confirmOldPhone(activity.codeInput.getText()
				.toString(), activity.verifyCode);
	}
	@Override
	protected Object doInBackground(Object... params) {
		return submitVerifyCode((String[]) params);
	}
	@Override
	protected void onPostExecute(Object result) {
		handleVerifyResult((JSONObject) result);
	}
	protected void handleVerifyResult(JSONObject object){
		activity.dismissLoading();
		// When no response came back, the timeout message is shown and parsing is skipped.
		if(object==null){
			activity.showToast(R.string.network_timeout_err);
			return;
		}
		try {
			String status = object.getString("status");
			if (status != null) {
				// Status 0 shows a wrong-code message, status 1 moves to the new phone step, and
				// any other status shows nothing.
				if (Integer.parseInt(status) == 0) {
					activity.showToastMessage("验证码不正确");
				} else if (Integer.parseInt(status) == 1) {
					Intent intent = new Intent(activity.getApplicationContext(),
							NewphoneActivity.class);
					// NewphoneActivity reads "uid" from its extras in onCreate and sends it with
					// the change request, so this extra must be present.
					intent.putExtra("uid", activity.uid);
					activity.startActivity(intent);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingWithMessage("请稍后...");
	}

	
}
