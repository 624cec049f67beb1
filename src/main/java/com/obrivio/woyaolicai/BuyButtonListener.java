/*
 * Handles the buy button on the QflglActivity detail screen. Clicks are ignored until
 * ProductDetailTask sets isLoadedFlag, and a user who is not logged in goes to LoginActivity with
 * bs="1". Otherwise the bundle is built from the fields and views that ProductDetailTask filled,
 * using the same keys as ShenGouListener, so MineTiaShenGou gets one layout from both.
 */
package com.obrivio.woyaolicai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.session.UserSession;
import com.minetia.activity.MineTiaShenGou;
import com.obrivio.login.LoginActivity;

/**
 * 购买：产品信息取到后进入购买页，未登录先登录
 */
class BuyButtonListener implements View.OnClickListener {

	final QflglActivity activity;

	BuyButtonListener(QflglActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isLoadedFlag) {
			return;
		}
		if (new UserSession(activity).getUser() == null) {
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("bs", "1");
			activity.startActivity(intent);
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("type", activity.typeText);
		bundle.putString("id", activity.productId);
		bundle.putString("ev_rate", activity.evRate.getText().toString());
		bundle.putString("per_transfer", activity.perTransfer.getText().toString());
		// lifeCycle already holds the " 天" suffix that ProductDetailTask appended.
		bundle.putString("life_cycle", activity.lifeCycle.getText().toString());
		bundle.putString("people_num", activity.peopleNum.getText().toString());
		bundle.putString("transfer_num", activity.transferNum);
		bundle.putString("nameStr", activity.nameText);
		bundle.putString("bs", "0");
		Intent intent = new Intent(activity, MineTiaShenGou.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
