/*
 * Validates the password form on PwdFixActivity, then starts the request that matches its flag.
 */
package com.minetia.people;

import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
	final PwdFixActivity activity;

	SubmitClickListener(PwdFixActivity aty) {
		activity = aty;
	}

	@Override
	public void onClick(View view) {
		// Checks run in order and stop at the first failure: old password (only when flag is 1),
		// new password, confirmation, new length of at least 6, then a match between new and
		// confirmation. For example, a 5-character new password is rejected before the match is
		// checked.
		if (activity.flag == 1 && activity.oldPwdEdit.getText().toString().equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请输入原来密码", Toast.LENGTH_SHORT).show();
		} else if (activity.newPwdEdit.getText().toString().equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请输入新密码", Toast.LENGTH_SHORT).show();
		} else if (activity.confirmPwdEdit.getText().toString().equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请再次输入新密码", Toast.LENGTH_SHORT).show();
		} else if (activity.newPwdEdit.getText().toString().length() < 6) {
			activity.showToastMessage("登录密码长度不能小于6位");
		} else if (!activity.newPwdEdit.getText().toString().equals(activity.confirmPwdEdit.getText().toString())) {
			activity.showToastMessage("两次新密码输入不一致请重新输入");
		} else {

				switch (activity.flag) {
			
				case 0:
					activity.resetPassword();
					break;

				case 1:
					activity.changePassword();
					break;
				}
		}
	}
}
