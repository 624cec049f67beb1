/*
 * Confirms a withdrawal. After the double-click filter, an empty trade password field shows a
 * prompt, and any non-empty text goes on to activity.submitWithdraw.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

/**
 * 确定事件
 *
 */
class WithdrawConfirmListener implements View.OnClickListener {
	final WithdrawActivity activity;

	WithdrawConfirmListener(final WithdrawActivity withdrawactivity) {
		activity = withdrawactivity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			if (activity.passwordEdit.getText().toString().equals("")) {
				activity.showToast("请输入交易密码");
			} else {
				activity.submitWithdraw();
			}
		}
	}
}
