/*
 * Dispatches MineTiaShenGou's three buttons. bt_pay opens PayMoneyActivity with the user id under
 * "uid", bt_set_pwd opens ModifyTradePwdActivity, and bt_sure submits the purchase.
 */
package com.minetia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrivio.minetia.R;

class ShenGouClickListener implements View.OnClickListener {
	
	final MineTiaShenGou activity;
	
	ShenGouClickListener(MineTiaShenGou mineTiaShenGou) {
		this.activity = mineTiaShenGou;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_pay:
			Intent intent = new Intent(activity.getApplicationContext(),
					PayMoneyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("uid", activity.userId);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.bt_set_pwd:
			activity.openActivity(ModifyTradePwdActivity.class);
			break;
		case R.id.bt_sure:
			// An empty trade password stops here with a toast. The text is not trimmed, so spaces
			// alone still reach submitPurchase.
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
