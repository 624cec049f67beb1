/*
 * Broadcast receiver registered by DayDayWinActivity for its own class-name action. A matching
 * intent reloads that activity through loadData(false), and other actions are ignored.
 */
package com.soltetor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DayDayWinMessageReceiver extends BroadcastReceiver {

	final DayDayWinActivity activity;

	public DayDayWinMessageReceiver(DayDayWinActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.soltetor.activity.DayDayWinActivity".equals(intent.getAction())) {
			this.activity.loadData(false);
		}
	}
}
