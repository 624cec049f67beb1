/*
 * Checks the phone field against phonePattern, then stores it in phoneNumber before starting
 * RegisterSendCodeTask, so the task uses the number as it was at click time.
 */
package com.obrivio.login;

import android.view.View;

/**
 * 注册：获取手机验证码
 */
class SendCodeClickListener implements View.OnClickListener {

	final RegistActivity owner;

	SendCodeClickListener(RegistActivity owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		if (!this.owner.phonePattern.matcher(this.owner.phoneInput.getText().toString()).matches()) {
			this.owner.showToastMessage("手机号码格式不能确请重新输入");
		} else {
			this.owner.phoneNumber = this.owner.phoneInput.getText().toString();
			new RegisterSendCodeTask(this.owner).execute();
		}
	}
}
