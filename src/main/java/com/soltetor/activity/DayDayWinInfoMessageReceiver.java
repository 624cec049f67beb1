/*
 * Broadcast receiver registered by DayDayWinInfoActivity for its own class-name action. On a
 * matching intent it reloads that activity's data with loadData(false), and it ignores any other
 * action.
 */
package com.soltetor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DayDayWinInfoMessageReceiver extends BroadcastReceiver {
	final DayDayWinInfoActivity activity;

	public DayDayWinInfoMessageReceiver(DayDayWinInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.soltetor.activity.DayDayWinInfoActivity".equals(intent.getAction())) {
			this.activity.loadData(false);
		}
	}
}
