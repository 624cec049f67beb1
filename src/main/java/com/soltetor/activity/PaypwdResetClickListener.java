/*
 * Checks a new payment password before PaypwdResetActivity submits it. After the fast-click guard,
 * it requires a non-empty password and a weighted length from 6 to 16. The password must not be
 * weak, must contain no illegal characters, must match the confirmation field and must differ from
 * the stored login password. Each failed check shows its own toast, and only full success calls
 * submitNewPayPwd.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;
import com.soltetor.utils.PasswordEncoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PaypwdResetClickListener implements View.OnClickListener {

	final PaypwdResetActivity activity;

	PaypwdResetClickListener(PaypwdResetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			String newPassword = activity.newPasswordInput.getText().toString();
			// This write runs before any of the checks below, so the encoded value is stored even
			// when a later check rejects the password.
			PreferenceUtils.putString("payment_password", PasswordEncoder.encode(newPassword), activity.context);
			if (!newPassword.equals("")) {
				// The class spans the CJK Unified Ideographs block from U+4E00 to U+9FA5.
				Pattern p = Pattern.compile("[\u4e00-\u9fa5]+");
				Matcher m = p.matcher(newPassword);
				String midwares = "";
				// The loop leaves midwares holding the final run of matched characters.
				while (m.find()) {
					String str = m.group(0);
					midwares = str;
				}
				// Chinese characters count as two
				int len = (newPassword.length() - midwares.length()) + 2 * midwares.length();
				// Example: "abc中文" has length 5 and midwares "中文" has length 2, so len = (5 - 2) +
				// 2 * 2 = 7, which is within 6 to 16.
				if (len >= 6 && len <= 16 && !CommonUtils.isWeakPassword(newPassword) && !CommonUtils.hasIllegalChar(newPassword)) {
					if (newPassword.equals(activity.confirmPasswordInput.getText().toString())) {
						// Both sides are compared in encoded form, since key_login_pwd is read
						// back as an encoded string.
						if (PasswordEncoder.encode(newPassword).equals(PreferenceUtils.getString("key_login_pwd", activity.context))) {
							activity.showToast("支付密码不可与登录密码一致！");
						} else {
							activity.submitNewPayPwd();
						}
					} else {
						activity.showToast(R.string.twice_password_inconsistent);
					}
				} else {
					activity.showToast(R.string.new_payment_password_hint);
				}
			} else {
				activity.showToast(R.string.input_new_payment_password);
			}
		}
	}
}
