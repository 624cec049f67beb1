/*
 * Checks the new password on ForgetResetPwdActivity before the reset request is made. Checks run
 * in order: not empty, weighted length 6 to 16, no special or illegal characters, same as the
 * confirmation field, and different from the stored encoded login password. The first check that
 * fails shows a toast and returns, and fast double taps are ignored.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;
import com.soltetor.utils.PasswordEncoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 重置登录密码
 *
 */
class ForgetResetClickListener implements View.OnClickListener {
	final ForgetResetPwdActivity activity;

	ForgetResetClickListener(ForgetResetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			String str = activity.newPwdInput.getText().toString();
			if (str.equals("")) {
				activity.showToast(R.string.login_pwd_null);

				return;

			} else {

				String chinese = "";
				// Only the last run of CJK characters ends up in chinese, so only that run counts
				// double below.
				Pattern p = Pattern.compile("[\u4e00-\u9fa5]+");
				Matcher m = p.matcher(str);
				while (m.find()) {
					chinese = m.group(0);
				}

				// Weighted length is str.length() plus the length of the last CJK run, e.g.
				// "ab中文cd" gives 6 - 2 + 4 = 8, inside 6..16.
				if (str.length() - chinese.length() + (chinese.length() * 2) < 6
						|| (str.length() - chinese.length() + (chinese.length() * 2)) > 16
						|| CommonUtils.containsSpecialChars(str)
						|| CommonUtils.containsIllegalChars(str)) {

					activity.showToast(R.string.login_pwd_input_error);
					return;
				}

			}

			if (!str.equals(activity.confirmPwdInput.getText().toString())) {
				activity.showToast(R.string.register_pwd_different);
				return;
			}

			// ForgetResetCallback stores PasswordEncoder.encode output under the same key, so
			// equal encodings mean the new password equals the saved one.
			if (PasswordEncoder.encode(activity.newPwdInput.getText()
					.toString())
					.equals(PreferenceUtils.getString("key_login_pwd",
							activity.context))) {

				activity.showToast("新密码不可与原登录密码一致！");
				return;
			}

			// All checks passed, so submitNewPassword continues the reset.
			activity.submitNewPassword();
		}
	}
}
