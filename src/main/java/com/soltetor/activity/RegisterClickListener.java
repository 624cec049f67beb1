/*
 * Handles taps on the registration screen by view id, after ignoring rapid repeat taps. The
 * register button checks the phone number, password strength, password confirmation and
 * verification code in that order, stops at the first failure with a toast, then sends a type "2"
 * code request. The send-code button checks only the phone number and sends type "1". The link
 * button opens a WebViewActivity page with flag 1.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RegisterClickListener implements android.view.View.OnClickListener {
	final RegisterActivity activity;

	RegisterClickListener(RegisterActivity registeractivity) {
		activity = registeractivity;
	}

	public void onClick(View view) {
		if (CommonUtils.isFastDoubleClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.register:
				// The phone number is checked with its spaces removed, since
				// PhoneNumberTextWatcher inserts them while the user types.
				if (!activity.phoneInput.getText().toString().equals("") && CommonUtils.isMobileNumber(activity.phoneInput.getText().toString().replace(" ", ""))) {
					if (activity.phoneInput.getText().toString().equals("")) {
						activity.showToast(R.string.login_pwd_null);
						return;
					}
					String s = activity.passwordInput.getText().toString();
					if (s.equals("")) {
						activity.showToast(R.string.login_pwd_null);
						return;
					}
					// Chinese characters count double towards the password length
					String chinese = "";
					Matcher matcher = Pattern.compile("[\u4E00-\u9FA5]+").matcher(s);
					while (matcher.find()) {
						chinese = matcher.group(0);
					}
					// The weighted length must be 6 to 16, with each matched character counting 2,
					// and the password may be neither all digits nor all letters. For example,
					// "abc12" weighs 5 and fails.
					if (s.length() - chinese.length() + chinese.length() * 2 < 6 || (s.length() - chinese.length()) + chinese.length() * 2 > 16 || CommonUtils.isPureDigits(s)
							|| CommonUtils.isPureLetters(s)) {
						activity.showToast(R.string.login_pwd_input_error);
						return;
					}
					if (!s.equals(activity.confirmInput.getText().toString())) {
						activity.showToast(R.string.register_pwd_different);
						return;
					}
					if ("".equals(activity.authCodeInput.getText().toString())) {
						activity.showToast(R.string.register_verification_null);
						return;
					}
					// "2" marks the submit request, so on success SendCodeCallBack calls
					// submitRegister.
					activity.sendAuthCode("2");
				} else {
					activity.showToast(R.string.login_phone_error);
				}
				break;

			case R.id.sendCodeButton:
				if (!activity.phoneInput.getText().toString().equals("") && CommonUtils.isMobileNumber(activity.phoneInput.getText().toString().replace(" ", ""))) {
					activity.sendAuthCode("1");
				} else {
					activity.showToast(R.string.login_phone_error);
				}
				break;

			case R.id.loginLink:
				Intent intent = new Intent(activity.context, WebViewActivity.class);
				intent.putExtra("url", "http://m.platform.example/Home/Index/agreement");
				intent.putExtra("flag", 1);
				activity.startActivity(intent);
				break;

            default:
				break;
		}
	}
}
