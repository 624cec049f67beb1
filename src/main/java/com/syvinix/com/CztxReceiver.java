/*
 * Reacts to the bank card broadcast registered by CztxActivity by reloading the bank card status
 * and starting a fresh balance load.
 */
package com.syvinix.com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CztxReceiver extends BroadcastReceiver {
	final CztxActivity activity;

	CztxReceiver(CztxActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadBankCard();
		new BalanceLoadTask(activity).execute(new String[0]);
	}

}
