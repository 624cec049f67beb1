package com.soltetor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 投资成功后刷新活动列表
 */
public class ActivityFragment$MessageReceiver extends BroadcastReceiver {

	final ActivityFragment fragment;

	public ActivityFragment$MessageReceiver(ActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.soltetor.fragment.ActivityFragment".equals(intent.getAction())) {
			fragment.loadSpecials();
		}
	}
}
