/*
 * Reloads the product detail on any broadcast it is registered for, by starting a new
 * ProductDetailTask on QflglActivity.
 */
package com.obrivio.woyaolicai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 购买成功的广播：重新取产品信息
 */
class DetailRefreshReceiver extends BroadcastReceiver {

	final QflglActivity activity;

	DetailRefreshReceiver(QflglActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		new ProductDetailTask(activity).execute();
	}
}
