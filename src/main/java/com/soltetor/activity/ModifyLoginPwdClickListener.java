/*
 * Checks the current login password before opening the reset screen in modify mode.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;
import com.soltetor.utils.PasswordEncoder;

class ModifyLoginPwdClickListener implements View.OnClickListener{
	final ModifyLoginPwdActivity activity;
	
	ModifyLoginPwdClickListener(ModifyLoginPwdActivity activity) { this.activity = activity; }
	
	@Override
	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick()) {
			Intent intent = null;
			switch (view.getId()) {
			case R.id.submit_button:

				if (activity.newPasswordInput.getText().toString().equals("")) {
					activity.showToast("请输入登录密码！");
				} else {

					// The typed text is encoded with PasswordEncoder and compared with
					// key_login_pwd, which LoginPwdCallBack writes on login. A match opens
					// ForgetResetPwdActivity with flag "modify" for a result under request code 0.
					if (PasswordEncoder.encode(activity.newPasswordInput.getText().toString()).equals(PreferenceUtils.getString("key_login_pwd", activity.context))) {
						intent = new Intent();
						intent.setClass(activity.context, ForgetResetPwdActivity.class);
						intent.putExtra("flag", "modify");
						activity.startActivityForResult(intent, 0);
					} else {
						activity.showToast("密码输入错误！请重新输入密码。");
					}
				}
				break;
			}
		}
	}
}
