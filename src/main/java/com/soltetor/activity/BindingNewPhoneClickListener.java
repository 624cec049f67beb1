package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

/**
 * Validates the new phone number before requesting a code or binding. Only send_code_button and
 * confirm_button are handled.
 */
class BindingNewPhoneClickListener implements View.OnClickListener {
	final BindingNewPhoneActivity activity;
	BindingNewPhoneClickListener(BindingNewPhoneActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			int id = v.getId();
			switch (id) {
			case R.id.send_code_button:// 获取验证码
				if (!activity.newPhoneInput.getText().toString().equals("")
						&& CommonUtils.isPhoneNumber(activity.newPhoneInput
								.getText().toString())) {
					activity.sendAuthCode();
				} else {
					activity.showToast(R.string.please_input_correct_phone);
				}
				break;
			case R.id.confirm_button:// 绑定
				// Binding needs a non-empty valid phone number and a non-empty code. Only then
				// does bindNewPhone run.
				if (activity.newPhoneInput.getText().toString().equals("")
						|| !CommonUtils.isPhoneNumber(activity.newPhoneInput
								.getText().toString())) {
					activity.showToast(R.string.please_input_correct_phone);
				} else if (activity.authCodeInput.getText().toString()
						.equals("")) {
					activity.showToast("验证码不能为空");
				} else {
					activity.bindNewPhone();
				}
				break;
			default:
				break;
			}
		}
	}

}
