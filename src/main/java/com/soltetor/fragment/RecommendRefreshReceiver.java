/*
 * Reruns RecommendFragment.loadProjects when a broadcast with that fragment's action arrives,
 * ignoring other actions. Each response then rebuilds the rows.
 */
package com.soltetor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 投资成功后刷新推荐项目
 */
public class RecommendRefreshReceiver extends BroadcastReceiver {

	final RecommendFragment fragment;

	public RecommendRefreshReceiver(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.soltetor.fragment.RecommendFragment".equals(intent.getAction())) {
			fragment.loadProjects();
		}
	}
}
