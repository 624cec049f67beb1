/*
 * Reloads DayDayFragment's data when a broadcast with that fragment's action arrives. The action
 * check ignores any other intent delivered to it.
 */
package com.soltetor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 投资成功后刷新日日盈信息
 */
public class DayDayRefreshReceiver extends BroadcastReceiver {

	final DayDayFragment fragment;

	public DayDayRefreshReceiver(DayDayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.soltetor.fragment.DayDayFragment".equals(intent.getAction())) {
			fragment.loadData();
		}
	}
}
