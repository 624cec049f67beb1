/*
 * Handles the reply to the login request sent from RegisterActivity. On code "001" it saves four
 * values to preferences: the encoded password, the returned userId, the phone number without
 * spaces and a signed-in flag. It then looks in the app's files directory for a gesture key file
 * named after the user; if there is none, it opens the gesture-password guide and finishes the
 * activity. Any other code, or an empty decrypted body, shows ret_msg. Exceptions are printed and
 * swallowed.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.PasswordEncoder;
import com.soltetor.widget.way.pattern.GuideGesturePasswordActivity;

import java.io.File;

import org.json.JSONObject;

class LoginCallBack extends RequestCallBackSub<BaseResult> {
	final RegisterActivity activity;

	LoginCallBack(RegisterActivity registeractivity) {
        super();
		activity = registeractivity;
	}

	public void onFailure(HttpException httpexception, String s) {
		super.onFailure(httpexception, s);
		activity.hideLoading();
		activity.showToast(s);
	}

	public void onStart() {
		activity.showLoading();
		super.onStart();
	}

	public void onSuccess(ResponseInfo responseinfo) {
		super.onSuccess(responseinfo);
		activity.hideLoading();
		try {
			String s = ((BaseResult) responseinfo.result).getEncrypt();
			CacheUtils.log(activity.classTag, s);
			if (!s.equals("")) {
				JSONObject jsonobject = new JSONObject(s);
				if (((BaseResult) responseinfo.result).ret_code.equals("001")) {
					// The password is stored in the form PasswordEncoder.encode returns, not as
					// typed.
					PreferenceUtils.putString("key_login_pwd", PasswordEncoder.encode(activity.passwordInput.getText().toString()), activity.context);
					PreferenceUtils.putString("key_uid", jsonobject.getString("userId"), activity.context);
					PreferenceUtils.putString("key_phone", activity.phoneInput.getText().toString().replace(" ", ""), activity.context);
					PreferenceUtils.putString("key_is_user_sign", "1", activity.context);
					String filesDir = activity.getApplicationContext().getFilesDir().getAbsolutePath();
					// The file name is "gesture" + userId + ".key"; for example, user 42 gives
					// gesture42.key under getFilesDir.
					File file = new File(filesDir, (new StringBuilder("gesture")).append(jsonobject.getString("userId")).append(".key")
							.toString());
					// no gesture password stored yet for this user: guide the user to set one
					if (!file.exists()) {
						Intent intent = new Intent(activity.getApplicationContext(),
								GuideGesturePasswordActivity.class);
						activity.startActivity(intent);
                        // When the key file already exists, the activity stays open and this
                        // callback does nothing further.
                        activity.finish();
					}
				} else {
					activity.showToast(((BaseResult) responseinfo.result).ret_msg);
				}
			} else {
				activity.showToast(((BaseResult) responseinfo.result).ret_msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
