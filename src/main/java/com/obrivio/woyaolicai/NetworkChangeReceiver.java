package com.obrivio.woyaolicai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 购买成功的广播：重新取产品信息
 */
class NetworkChangeReceiver extends BroadcastReceiver {

	final QflglActivity activity;

	NetworkChangeReceiver(QflglActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		new ProductDetailTask(activity).execute();
	}
}
