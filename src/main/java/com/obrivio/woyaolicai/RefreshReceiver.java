/*
 * Reloads the product list on every broadcast it receives, by running a new ProductListLoadTask
 * with the activity's requestUrl; the intent's action is not checked.
 */
package com.obrivio.woyaolicai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 购买成功的广播：重新取优选理财列表
 */
class RefreshReceiver extends BroadcastReceiver {

	final WoyaolicaiActivity activity;

	RefreshReceiver(WoyaolicaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		new ProductListLoadTask(activity).execute(activity.requestUrl);
	}
}
