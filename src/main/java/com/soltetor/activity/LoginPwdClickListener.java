/*
 * Handles clicks on the password login screen. register_button opens ForgetPwdVerifyActivity;
 * login_button validates the input and submits the login.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;
import com.soltetor.utils.PasswordEncoder;

class LoginPwdClickListener implements View.OnClickListener {
	final LoginPwdActivity activity;
	
	LoginPwdClickListener(LoginPwdActivity activity) { this.activity = activity; }
	
	@Override
	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick()) {
			switch (view.getId()) {
			case R.id.register_button:
				activity.openActivity(ForgetPwdVerifyActivity.class);
				break;

			case R.id.login_button:

				if (activity.mobileInput.getText().toString().equals("")) {
					activity.showToast("账号不能为空");
				} else if (activity.passwordInput.getText().toString().equals("")) {
					activity.showToast(R.string.login_pwd_null);
				} else {
					// Both fields must be non-empty. Only the PasswordEncoder output of the
					// password reaches submitLogin, never the raw text.
					activity.submitLogin(PasswordEncoder.encode(activity.passwordInput.getText().toString()));
				}

				break;
			}
		}
	}
}
