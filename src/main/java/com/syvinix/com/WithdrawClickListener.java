/*
 * Click handler for the withdraw button, which checks three conditions in a fixed order and shows
 * the prompt for the first one that fails.
 */
package com.syvinix.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.session.UserSession;
import com.example.weixin.TIxianjineActivity;

class WithdrawClickListener implements View.OnClickListener {
	final CztxActivity activity;

	WithdrawClickListener(CztxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String status;

		// An id_status of "0" brings up the real-name prompt. Otherwise a pinpwd other than "1"
		// brings up the trade-password prompt. Otherwise a true bankCardEmpty brings up the
		// bind-card prompt. Before the bank card reply arrives the flag is still false, so that
		// check passes. If either stored value is null, the equals call throws.
		status = new UserSession(activity.activity).getUserInfo().get("id_status");

		if (status.equals("0")) {
			activity.showRealNameDialog();
		} else {
			status = new UserSession(activity.activity).getUserInfo().get("pinpwd");
			if (!status.equals("1")) {
				activity.showTradePwdDialog();
			} else {
				if (activity.bankCardEmpty) {
					activity.showBindCardDialog();
				} else {
					Intent intent = new Intent(
							activity.getApplicationContext(),
							TIxianjineActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("uid", activity.uid);
					intent.putExtras(bundle);
					activity.startActivity(intent);
				}
			}
		}
	}

}
