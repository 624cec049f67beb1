/*
 * Handles the version check for WelcomeActivity. Status "1" shows an update dialog whose URL is
 * apkBaseUrl plus "data". Any other status, a malformed body or a failed request instead starts a
 * new SplashDelayThread, so the splash flow goes on in every case except an update.
 */
package com.minetia.activity;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import com.minetia.commons.ApiUrls;
import com.minetia.commons.Logger;

class VersionCallBack extends AjaxCallBack {

	final WelcomeActivity activity;

	VersionCallBack(WelcomeActivity activity) {
		this.activity = activity;
	}

	public void handleVersionResponse(String t) {
		super.onSuccess(t);
		Logger.info(activity.tag, t);
		try {
			JSONObject object = new JSONObject(t);
			if (object.getString("status").equals("1")) {
				// The update path starts no splash thread, so what happens next is left to the
				// dialog's buttons.
				activity.showUpdateDialog(ApiUrls.apkBaseUrl
						+ object.getString("data"));
			} else {
				activity.splashThread = new SplashDelayThread(activity);
				activity.splashThread.start();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.splashThread = new SplashDelayThread(activity);
			activity.splashThread.start();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		activity.splashThread = new SplashDelayThread(activity);
		activity.splashThread.start();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(Object t) {
		handleVersionResponse((String) t);

	}

}
