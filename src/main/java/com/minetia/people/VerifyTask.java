/*
 * Sends the real name and ID number to the server off the main thread. onPreExecute shows a
 * loading dialog, doInBackground calls saveIdentity with the activity's uid and the text of both
 * fields, and onPostExecute handles the reply back on the main thread.
 */
package com.minetia.people;

import android.app.Activity;
import android.os.AsyncTask;

import com.example.session.UserSession;
import com.minetia.utils.MinetiaApi;
import com.obrivio.minetia.R;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyTask extends AsyncTask {
	final NameattestationActivity activity;

	VerifyTask(NameattestationActivity aty) {
		activity = aty;
	}

	protected JSONObject requestVerification(String[] params) {
		return (new MinetiaApi()).saveIdentity(activity.uid, activity.realNameEdit.getText().toString(),
				activity.idCardEdit.getText().toString());
	}

	/**
	 * A null result is reported as a timeout. info is read before status is checked, so a reply
	 * without info goes to the JSONException path even on success; that path prints the trace and
	 * shows no message. On status "1" the name, the ID number and an id_status of "1" are saved to
	 * the session under the uid. When bs is also "1", the screen returns RESULT_OK and finishes;
	 * otherwise it stays open.
	 */
	protected void handleVerifyResult(JSONObject json) {
		activity.dismissLoading();
		if (json != null) {
			try {
				String status = json.getString("status");
				String reason = json.getString("info");
				if (status.equals("1")) {
					if (activity.bs.equals("1")) {
						UserSession sess = new UserSession(activity.getApplicationContext());
						sess.save("realname", activity.realNameEdit.getText().toString(), activity.uid);
						sess.save("idcard", activity.idCardEdit.getText().toString(), activity.uid);
						sess.save("id_status", "1", activity.uid);
						activity.showToastMessage("验证成功");
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					} else {
						UserSession sess = new UserSession(activity.getApplicationContext());
						sess.save("realname", activity.realNameEdit.getText().toString(), activity.uid);
						sess.save("idcard", activity.idCardEdit.getText().toString(), activity.uid);
						sess.save("id_status", "1", activity.uid);
						activity.showToastMessage("验证成功");
					}
				} else {
					activity.showToastMessage(reason);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			activity.showToast(R.string.network_timeout_err);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return requestVerification((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleVerifyResult((JSONObject) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingWithMessage("正在验证...");
	}

}
