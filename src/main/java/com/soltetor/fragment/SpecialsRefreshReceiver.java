/*
 * Makes its ActivityFragment reload the specials list when an intent arrives whose action is the
 * fragment's class name.
 */
package com.soltetor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 投资成功后刷新活动列表
 */
public class SpecialsRefreshReceiver extends BroadcastReceiver {

	final ActivityFragment fragment;

	public SpecialsRefreshReceiver(ActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions are ignored, and a null action also fails here without throwing, since
		// equals is called on the literal.
		if ("com.soltetor.fragment.ActivityFragment".equals(intent.getAction())) {
			fragment.loadSpecials();
		}
	}
}
