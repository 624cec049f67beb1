/*
 * Submit handler for the reset form. It checks, in order, the two password fields, the phone
 * pattern, a non-empty code and that both passwords match. Only then does it start
 * ResetPasswordTask, and only if the network is available.
 */
package com.obrivio.login;

import android.view.View;

import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

import java.util.regex.Pattern;

class SubmitNewPwdListener implements View.OnClickListener {
	
	final ForgetPwdTwoActivity owner;

		SubmitNewPwdListener(final ForgetPwdTwoActivity owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			boolean badPhone = !Pattern.compile("^(13|14|15|18)[0-9]{9}$").matcher(this.owner.phoneInput.getText()
					.toString()).matches();
			if (this.owner.newPwdInput.getText().toString()
					.equals("")
					|| this.owner.confirmPwdInput.getText()
							.toString().equals("")) {
				// In this branch at least one password is empty. A filled confirm field means the
				// new one is empty, and a filled new field means the confirm is empty. With both
				// empty, a bad phone is reported before the empty-password message.
				if (!this.owner.confirmPwdInput.getText()
						.toString().equals("")) {
					this.owner.showToastMessage("新密码不能为空");
				} else if (!this.owner.newPwdInput.getText()
						.toString().equals("")) {
					this.owner.showToastMessage("确认密码不能为空");
				} else if (badPhone) {
					this.owner.showToastMessage(
							"手机号码格式不能确请重新输入");
				} else {
					this.owner.showToastMessage("新密码不能为空");
				}
			} else if (badPhone) {
				this.owner.showToastMessage(
						"手机号码格式不能确请重新输入");
			} else if (this.owner.codeInput.getText().toString()
					.equals("")) {
				this.owner.showToastMessage("请获取验证码");
			} else if (this.owner.newPwdInput.getText().toString()
					.equals(
							this.owner.confirmPwdInput.getText()
									.toString())) {
				if (CommonUtils.isNetworkAvailable(this.owner.activity)) {
					new ResetPasswordTask(this.owner).execute(new String[0]);
				} else {
					this.owner.showToast(R.string.network_err);
				}
			} else {
				this.owner.showToastMessage("两次密码输入的不正确");
			}
		}
	}
