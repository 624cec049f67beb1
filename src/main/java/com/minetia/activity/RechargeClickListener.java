/*
 * Starts a recharge. An empty amount field stops with a toast. Otherwise the order from
 * buildPayOrder is serialized to JSON and passed to MobileSecurePayer.pay with the activity's
 * handler and code 1, the what value PayMoneyHandler acts on.
 */
package com.minetia.activity;

import android.view.View;

import com.soltetor.utils.pay.BaseHelper;
import com.soltetor.utils.pay.MobileSecurePayer;

/**
 * 确认充值：按输入的金额发起支付
 */
class RechargeClickListener implements View.OnClickListener {

	final PayMoneyActivity activity;

	RechargeClickListener(PayMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.amountEdit.getText().toString().equals("")) {
			activity.showToastMessage("请输入充值金额");
			return;
		}
		new MobileSecurePayer().pay(BaseHelper.toJSONString(activity.buildPayOrder()), activity.handler, 1, activity,
				false);
	}
}
