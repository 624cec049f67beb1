/*
 * Handles SetPaypwdActivity's two buttons after the fast-click guard. The send-code button
 * requires both password fields to be non-empty before calling sendAuthCode. The submit button
 * applies weighted length and character rules, then checks the confirm field, a non-empty
 * verification code, and that the encoded password differs from the stored login value, before
 * calling submitPayPwd.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;
import com.soltetor.utils.PasswordEncoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SetPaypwdClickListener implements View.OnClickListener {
	final SetPaypwdActivity setPaypwdActivity;

	SetPaypwdClickListener(SetPaypwdActivity activity) {
		setPaypwdActivity = activity;

	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick())
			switch (v.getId()) {
			case R.id.btn_send_code:
				if (setPaypwdActivity.payPwdEdit.getText().toString().equals("")) {
					setPaypwdActivity.showToast("请输入支付密码");
					return;

				} else if (setPaypwdActivity.confirmPwdEdit.getText().toString().equals("")) {
					setPaypwdActivity.showToast("请输入确认密码");
					return;

				} else {
					setPaypwdActivity.sendAuthCode();

				}
				break;

			case R.id.btn_submit:
				final String text = setPaypwdActivity.payPwdEdit.getText().toString();
				PreferenceUtils.putString("payment_password",
						PasswordEncoder.encode(text), setPaypwdActivity.context);
				// Empty input stops here, before the regex runs.
				if (text.equals("")) {
					setPaypwdActivity.showToast(R.string.set_up_payment_password);
					return;

				}
				String chinese = "";
				final Matcher matcher = Pattern.compile("[\u4e00-\u9fa5]+").matcher(text);
				while (matcher.find()) {
					chinese = matcher.group(0);
				}
				
				// Chinese characters count double towards the length limits
				if ((text.length() - chinese.length()) + 2 * chinese.length() >= 6) {
					final int i = text.length() - chinese.length();
					// "abcdef" weighs 6 and passes the lower bound. A nine-character run of
					// Chinese weighs 18 and fails the upper bound of 16.
					if (i + 2 * chinese.length() <= 16
							&& !CommonUtils.isRepeatedChars(text) && !CommonUtils.isSequentialChars(text)) {
						// Checks after the length rules run in order: confirm mismatch, then empty
						// verification code, then the login-password clash.
						if (!text.equals(setPaypwdActivity.confirmPwdEdit.getText()
								.toString())) {
							setPaypwdActivity.showToast(R.string.enters_are_not_the_same);
							return;
						}
						
						else if ("".equals(setPaypwdActivity.authCodeEdit.getText().toString())) {
							setPaypwdActivity.showToast(R.string.please_enter_the_verification_code);
							return;

						}
						final String encodedPayPwd = PasswordEncoder.encode(setPaypwdActivity.payPwdEdit
								.getText().toString());
						String loginPaypwd = PreferenceUtils
								.getString("key_login_pwd", setPaypwdActivity.context);
						if (encodedPayPwd.equals(loginPaypwd)) {
							setPaypwdActivity.showToast("支付密码不可与登录密码一致！");
							return;

						} else {
							setPaypwdActivity.submitPayPwd();
							return;

						}
					}
				}
				// Reached when any length or character rule fails. It then falls into default,
				// which returns.
				setPaypwdActivity.showToast(R.string.password_does_not_fit);

			default:
				return;
			}
	}
}
