/*
 * Processes the password-login reply for LoginPwdActivity. On success it stores the password given
 * to the constructor and the user fields from the returned JSON in preferences. It then picks the
 * next screen from two things: whether a per-user gesture key file exists, and the "bs" extra of
 * the launching intent. Any exception inside onSuccess is only printed.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CacheUtils;
import com.soltetor.widget.way.pattern.CreateGesturePasswordActivity;
import com.soltetor.widget.way.pattern.GuideGesturePasswordActivity;
import com.soltetor.widget.way.view.GesturePasswordStore;

import java.io.File;

import org.json.JSONObject;

class LoginPwdCallBack extends RequestCallBackSub<BaseResult> {
	final LoginPwdActivity activity;
	/**
	 * This value is written as-is to key_login_pwd when the login succeeds.
	 */
	private final String loginPwd;
	
	LoginPwdCallBack(LoginPwdActivity activity, String loginPwd) {
		this.activity = activity;
		this.loginPwd = loginPwd;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.hideLoading();
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		activity.showLoading();
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		// 取消进度条
		activity.hideLoading();
		try {
			String encrypt = responseInfo.result.getEncrypt();
			// 缓存字符串
			CacheUtils.save(activity.classTag, encrypt);
			// 处理返回信息
			if (responseInfo.result.ret_code.equals("001")) {
				JSONObject userObject = new JSONObject(encrypt);
				// 更新本地登录密码
				PreferenceUtils.putString("key_login_pwd", this.loginPwd, activity.context);
				// 更新本地服务器返回数据
				PreferenceUtils.putString("key_uid", userObject.getString("user_id"), activity.context);
				PreferenceUtils.putString("key_realname", userObject.getString("real_name"), activity.context);
				PreferenceUtils.putString("key_phone", userObject.getString("mobile"), activity.context);
				PreferenceUtils.putString("key_id_card", userObject.getString("id_card"), activity.context);
				PreferenceUtils.putString("key_is_user_sign", userObject.getString("user_sign"), activity.context);

				String path = activity.getApplicationContext().getFilesDir().getAbsolutePath();

				// Builds a gesture key path per user; for example, user_id "42" gives
				// <filesDir>/gesture42.key. If that file is absent, the user is sent to
				// GuideGesturePasswordActivity.
				String realPath = path + "/" + "gesture" + userObject.getString("user_id") + ".key";

				File f = new File(realPath);
				if (!f.exists()) {
					activity.startActivity(new Intent(activity.getApplicationContext(), GuideGesturePasswordActivity.class));

					activity.finish();
				} else {
					// When the key file exists, the "bs" extra chooses the path. "0" clears the
					// stored gesture and starts creating a new one. "1" sends two broadcasts and
					// closes the screen. Any other value opens HomePageActivity without finishing
					// this screen.
					if (activity.getIntent().getExtras().getString("bs").equals("0")) {
						// 重建手势密码
						GesturePasswordStore m = new GesturePasswordStore(activity.getBaseContext());
						m.clear();

						Intent intent = new Intent(activity.context, CreateGesturePasswordActivity.class);
						activity.startActivity(intent);
						activity.finish();
					} else if (activity.getIntent().getExtras().getString("bs").equals("1")) {
						Intent intent = new Intent("com.soltetor.activity.DayDayWinInfoActivity");
						activity.sendBroadcast(intent);
						Intent intent2 = new Intent("com.soltetor.activity.RecommendProjectInfoActivity");
						activity.sendBroadcast(intent2);

						activity.finish();
					} else {
						activity.openActivity(HomePageActivity.class);
					}
				}
			} else {
				activity.showToast(responseInfo.result.ret_msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
