/*
 * Handles three buttons on the purchase screen. Recharge opens PayMoneyActivity with the session
 * uid in a bundle, set-password opens ModifyTradePwdActivity, and confirm checks that amount and
 * trade password are non-empty before calling submitPurchase.
 */
package com.minetia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.session.UserSession;
import com.obrivio.minetia.R;

/**
 * 散标购买页：充值、设置交易密码、确认购买
 */
class ZhaiQuanClickListener implements View.OnClickListener {

	final ZhaiQuanShenGouActivity activity;

	ZhaiQuanClickListener(ZhaiQuanShenGouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_pay:
			// The intent uses the application context. The uid is read from UserSession on each
			// tap rather than kept.
			Intent intent = new Intent(activity.getApplicationContext(), PayMoneyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("uid", new UserSession(activity).getUserInfo().get("uid"));
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.bt_set_pwd:
			activity.openActivity(ModifyTradePwdActivity.class);
			break;
		case R.id.bt_sure:
			// Each empty check returns early, so only the first missing field is reported. Only
			// emptiness is checked here.
			if (activity.investMoneyEdit.getText().toString().equals("")) {
				activity.showToastMessage("请输入投资金额");
				return;
			}
			if (activity.tradersPwdEdit.getText().toString().equals("")) {
				activity.showToastMessage("请输入您的交易密码");
				return;
			}
			activity.submitPurchase();
			break;
		default:
			break;
		}
	}
}
