/*
 * Opens PayPwdAuthenticationActivity from the withdraw screen when the view is tapped, ignoring
 * taps that CommonUtils.isFastDoubleClick reports as a quick repeat.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

/**
 * 交易密码点击事件
 *
 */
class ForgetPasswordListener implements View.OnClickListener {
	final WithdrawActivity activity;

	ForgetPasswordListener(final WithdrawActivity withdrawactivity) {
		activity = withdrawactivity;
	}

	// 开通支付密码
	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			activity.openActivity(PayPwdAuthenticationActivity.class);
		}
	}
}
