/*
 * Serves two buttons on GetVerfycodeActivity. The get-code button validates the phone field,
 * stores the trimmed number in phoneNumber and calls requestVerifyCode. The confirm button
 * requires a non-empty code field before calling submitVerifyCode.
 */
package com.minetia.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;
import com.minetia.commons.Logger;
import com.obrivio.minetia.R;

class GetVerifyCodeClickListener implements View.OnClickListener {

	final GetVerfycodeActivity activity;

	GetVerifyCodeClickListener(GetVerfycodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_get_verifycode:
			Logger.info(activity.tag, "手机号码："
					+ activity.phoneEdit.getText().toString());
			// The empty check uses the untrimmed text, so input of only spaces passes it and
			// reaches isPhoneNumber as an empty trimmed string.
			if (activity.phoneEdit.getText().toString().equals("")) {
				activity.showToastMessage("请输入手机号码");
			} else if (!CommonUtils.isPhoneNumber(activity.phoneEdit.getText()
					.toString().trim())) {
				activity.showToastMessage("手机号码格式不能确请重新输入");
			} else {
				activity.phoneNumber = activity.phoneEdit.getText().toString()
						.trim();
				activity.requestVerifyCode();
			}

			break;
		
		case R.id.bt_sure:
			if (activity.verifyCodeEdit.getText().toString().equals("")) {
				activity.showToastMessage("请输入验证码");
			} else {
				activity.submitVerifyCode();
			}
			break;
		default:
			break;
		}

	}

}
