/*
 * Click handler for the recharge button, opening PayMoneyActivity with the user's uid in a bundle.
 * Unlike withdrawal, it runs no real-name, trade-password or bank card check first.
 */
package com.syvinix.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.minetia.activity.PayMoneyActivity;

class RechargeClickListener implements View.OnClickListener {
	final CztxActivity activity;

	RechargeClickListener(CztxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(),
				PayMoneyActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("uid", activity.uid);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
