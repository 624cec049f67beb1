/*
 * Validates the registration form in a fixed order and shows only the first failing rule. The
 * rules are: a non-empty username, a phone number matching phonePattern, a non-empty code, a
 * password of at least 6 characters, then a matching confirmation. RegisterTask runs only when all
 * of them pass.
 */
package com.obrivio.login;

import android.view.View;

/**
 * 注册：检查输入后提交
 */
class RegisterClickListener implements View.OnClickListener {

	final RegistActivity owner;

	RegisterClickListener(RegistActivity owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		String password = this.owner.passwordInput.getText().toString();
		if (this.owner.usernameInput.getText().toString().equals("")) {
			this.owner.showToastMessage("用户名不能为空");
		} else if (!this.owner.phonePattern.matcher(this.owner.phoneInput.getText().toString()).matches()) {
			this.owner.showToastMessage("手机号码格式不能确请重新输入");
		} else if (this.owner.codeInput.getText().toString().equals("")) {
			this.owner.showToastMessage("请获取验证码");
		} else if (password.length() < 6) {
			this.owner.showToastMessage("登录密码长度不能小于6位");
		} else if (!password.equals(this.owner.confirmPasswordInput.getText().toString())) {
			this.owner.showToastMessage("两次密码输入的不正确");
		} else {
			new RegisterTask(this.owner).execute();
		}
	}
}
