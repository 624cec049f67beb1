/*
 * Validates RememberResetPwd's old, new and confirm fields when the reset button is clicked, and
 * calls submitNewPayPwd only if every check passes. Checks run in a fixed order, and the first
 * failure shows a toast and stops. The order is: new equal to old, empty old, empty new, empty
 * confirm, weighted length and character rules, mismatch with confirm, then a clash with the
 * stored login password.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;
import com.soltetor.utils.PasswordEncoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RememberResetPwdClickListener implements View.OnClickListener {
	final RememberResetPwd resetPwdActivity;

	RememberResetPwdClickListener(RememberResetPwd rememberResetPwd) {
		resetPwdActivity = rememberResetPwd;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick() && v.getId() == R.id.rememberResetButton) {
			// This runs before the empty-field checks, so if both old and new are empty the
			// same-password toast appears instead of the missing-input one.
			if (resetPwdActivity.newPwdInput.getText().toString()
					.equals(resetPwdActivity.oldPwdInput.getText().toString())) {
				resetPwdActivity.showToast("新密码不可以与原支付密码相同！");
			} else if (resetPwdActivity.oldPwdInput.getText().toString()
					.equals("")) {
				resetPwdActivity.showToast("请输入原密码！");

			} else if (resetPwdActivity.newPwdInput.getText().toString()
					.equals("")) {
				resetPwdActivity.showToast("请输入新密码！");

			} else if (resetPwdActivity.confirmPwdInput.getText().toString()
					.equals("")) {
				resetPwdActivity.showToast("请输入确认密码！");

			} else {
				final String text = resetPwdActivity.newPwdInput.getText()
						.toString();
				PreferenceUtils.putString("payment_password", PasswordEncoder.encode(text),
						resetPwdActivity.context);
				if (!text.equals("")) {
					String chinese = "";
					final Matcher matcher = Pattern.compile("[\u4e00-\u9fa5]+")
							.matcher(text);
					while (matcher.find())
						chinese = matcher.group(0);
					// Chinese characters count double towards the length limits
					if ((text.length() - chinese.length()) + 2 * chinese.length() >= 6) {
						final int i = text.length() - chinese.length();
						// The upper bound uses the same weighting. For "ab中文12" the length is 6
						// and the run is 2, giving 4 + 4 = 8, which lies inside 6..16. The text
						// then also has to pass both CommonUtils character checks.
						if (i + 2 * chinese.length() <= 16
								&& !CommonUtils.isRepeatedChars(text)
								&& !CommonUtils.isSequentialChars(text)) {
							if (!text.equals(resetPwdActivity.confirmPwdInput
									.getText().toString())) {
								resetPwdActivity.showToast(R.string.enters_are_not_the_same);
								return;
							}
							final String encodedPayPwd = PasswordEncoder.encode(resetPwdActivity.newPwdInput
									.getText().toString());
							String loginPaypwd = PreferenceUtils
									.getString("key_login_pwd",
											resetPwdActivity.context);
							// The encoded new password is compared with the string stored under
							// key_login_pwd, and a match blocks the submit.
							if (encodedPayPwd.equals(loginPaypwd)) {
								resetPwdActivity.showToast("支付密码不可与登录密码一致！");
								return;
							}
							resetPwdActivity.submitNewPayPwd();
							return;
						}
					}
					// Reached when the weighted length is under 6 or over 16, or a character check
					// fails.
					resetPwdActivity.showToast(R.string.password_does_not_fit);
					return;
				}
				resetPwdActivity.showToast(R.string.set_up_payment_password);
			}
		}
	}
}
