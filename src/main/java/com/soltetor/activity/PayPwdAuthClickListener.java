/*
 * Submit handler for the real-name authentication form: ignores rapid repeat clicks, then submits
 * only when both the name and ID card fields are non-empty.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class PayPwdAuthClickListener implements View.OnClickListener {

	final PayPwdAuthenticationActivity activity;

	PayPwdAuthClickListener(PayPwdAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			// The fields are compared with the empty string only, so input made only of spaces
			// still counts as filled.
			if (!activity.realNameInput.getText().toString().equals("") && !activity.idCardInput.getText().toString().equals("")) {
				activity.submitRealNameAuth();
			} else {
				// A missing field shows a prompt to complete the form instead of sending a
				// request.
				activity.showToast("请将信息填写完整");
			}
		}
	}
}
