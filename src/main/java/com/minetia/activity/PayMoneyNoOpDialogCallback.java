/*
 * Button callback with an empty body. Unlike FinishOnDismissCallback, pressing it leaves the
 * recharge screen open.
 */
package com.minetia.activity;

import com.soltetor.utils.pay.DialogBtnInterface;

/**
 * 支付未成功对话框的按钮：留在本页
 */
class PayMoneyNoOpDialogCallback implements DialogBtnInterface {

	final PayMoneyActivity activity;

	PayMoneyNoOpDialogCallback(PayMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void BtnInterface() {
	}
}
