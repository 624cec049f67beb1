/*
 * Success-dialog button callback for the bind-card screen. Pressing it finishes the
 * PayAuthenticationActivity it holds.
 */
package com.minetia.activity;

import com.soltetor.utils.pay.DialogBtnInterface;

/**
 * 支付成功对话框的按钮：关闭绑卡页面
 */
class PayAuthDialogListener implements DialogBtnInterface {

	final PayAuthenticationActivity activity;

	PayAuthDialogListener(PayAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void BtnInterface() {
		activity.finish();
	}
}
