/*
 * Handles the version-check response on the welcome screen. The update dialog opens only when
 * ret_code is 001 and the decoded payload has sign equal to 0. It then gets the server download
 * URL. Every other outcome starts a WelcomeSplashThread, which continues to normal navigation
 * after its delay: request failure, another sign, another ret_code, or an exception while parsing.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONObject;

/**
 * 请求回调函数
 *
 */
class WelcomeLoadCallback extends RequestCallBackSub<BaseResultNo> {
	final WelcomeActivity activity;

	WelcomeLoadCallback(final WelcomeActivity welcomeactivity) {
		activity = welcomeactivity;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		super.onFailure(exception, message);
		activity.showToast(message);
		activity.versionUpdater = new WelcomeSplashThread(activity);
		activity.versionUpdater.start();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResultNo> responseInfo) {
		super.onSuccess(responseInfo);
		try {
			// The decoded payload is recorded before ret_code is checked, so rejected responses
			// are logged as well.
			String str = responseInfo.result.getEncrypt();
			CacheUtils.record(activity.classTag, str);
			if (responseInfo.result.ret_code.equals("001")) {
				JSONObject jsonObject = new JSONObject(str);
				if (jsonObject.getString("sign").equals("0")) {
					activity.showUpdateDialog(ApiUrls.serverUrl(activity, ApiUrls.DOWNLOAD_BASE_URL + jsonObject.getString("download_path")));
				} else {
					activity.versionUpdater = new WelcomeSplashThread(activity);
					activity.versionUpdater.start();
				}
			} else {
				activity.showToast(responseInfo.result.ret_msg);
				activity.versionUpdater = new WelcomeSplashThread(activity);
				activity.versionUpdater.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.versionUpdater = new WelcomeSplashThread(activity);
			activity.versionUpdater.start();
		}
	}
}
