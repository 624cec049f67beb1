/*
 * Submits the phone change for NewphoneActivity as a raw AsyncTask. onPreExecute shows a loading
 * message on the main thread, doInBackground calls the API helper, and onPostExecute passes the
 * JSON result to handleModifyResult. On success it saves the new number to the session, broadcasts
 * the close signal and finishes.
 */
package com.example.soltetor;

import android.content.Intent;
import android.os.AsyncTask;

import com.example.session.UserSession;
import com.minetia.utils.MinetiaApi;

import org.json.JSONException;
import org.json.JSONObject;

class NewphoneModifyTask extends AsyncTask{
	final NewphoneActivity activity;

	NewphoneModifyTask(NewphoneActivity activity) {
		super();
		this.activity=activity;
	}

	/**
	 * The params are ignored; the request carries the typed code, the verifyCode stored by the
	 * send task, uid and the typed new number.
	 */
	protected JSONObject submitNewPhone(String... params) {
		MinetiaApi qApi = new MinetiaApi();
		return qApi.updatePhone(activity.codeInput.getText()
				.toString(), activity.verifyCode, activity.uid,
				activity.phoneInput.getText().toString());
	}

	@Override
	protected Object doInBackground(Object... params) {
		return submitNewPhone((String[]) params);
	}
	@Override
	protected void onPostExecute(Object result) {
		handleModifyResult((JSONObject) result);
	}
	protected void handleModifyResult(JSONObject object){
		// The loading dialog is dismissed before the null check, so it closes even when no
		// response came back.
		activity.dismissLoading();
		if (object == null) {
			return;
		}
		try {
			String status = object.getString("status");
			if (status != null) {
				// "0" shows a failure message and "1" saves and closes; any other status shows
				// nothing.
				if (Integer.parseInt(status) == 0) {
					activity.showToastMessage("修改失败");
				} else if (Integer.parseInt(status) == 1) {
					activity.showToastMessage("修改成功");
					UserSession us = new UserSession(activity.getApplicationContext());
					// The number is saved under "uphone", the key that CertificationClickListener
					// reads for the masked number.
					us.save("uphone", activity.phoneInput.getText().toString(), activity.uid);
					Intent intent=new Intent();
					// OlderphoneFinishReceiver listens for this action and finishes the old phone
					// screen, so together with finish() below, both steps of the flow close.
					intent.setAction("com.obrivio.broadcast.MYPHONE");
					activity.sendBroadcast(intent);//发送一个关闭activity的广播
					activity.finish();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}	
	}

	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingWithMessage("请稍后正在修改...");
	}

	
	
}
