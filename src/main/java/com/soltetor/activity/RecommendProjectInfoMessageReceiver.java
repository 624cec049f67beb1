/*
 * Listens for the activity's own action string and, on a match, re-requests the user info through
 * the activity without a loading indicator.
 */
package com.soltetor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RecommendProjectInfoMessageReceiver extends BroadcastReceiver {

	final RecommendProjectInfoActivity activity;

	public RecommendProjectInfoMessageReceiver(RecommendProjectInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if("com.soltetor.activity.RecommendProjectInfoActivity".equals(intent.getAction())) {
			activity.loadUserInfo(false);
		}
	}
}
