/*
 * Button callback for the payment-success dialog. It closes the recharge screen by finishing the
 * PayMoneyActivity it holds.
 */
package com.minetia.activity;

import com.soltetor.utils.pay.DialogBtnInterface;

/**
 * 支付成功对话框的按钮：关闭充值页面
 */
class FinishOnDismissCallback implements DialogBtnInterface {

	final PayMoneyActivity activity;

	FinishOnDismissCallback(PayMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void BtnInterface() {
		activity.finish();
	}
}
