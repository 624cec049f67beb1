/*
 * Opens RegisterActivity from the login screen, ignoring taps that CommonUtils.isFastDoubleClick
 * flags.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class LoginRegisterClickListener implements View.OnClickListener {
	final LoginPwdActivity activity;
	
	LoginRegisterClickListener(LoginPwdActivity activity){ this.activity = activity; }
	
	@Override
	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick()) {
			activity.openActivity(RegisterActivity.class);
		}
	}
}
