/*
 * Reloads the list each time the user pulls the list view down, by running a ProductListLoadTask
 * with the activity's requestUrl.
 */
package com.obrivio.woyaolicai;

import android.widget.ListView;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.OnRefreshListener;

/**
 * 优选理财列表下拉刷新
 */
class PullRefreshListener implements OnRefreshListener<ListView> {

	final WoyaolicaiActivity activity;

	PullRefreshListener(WoyaolicaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A new task is built on every pull, because an AsyncTask instance can be executed only
		// once.
		new ProductListLoadTask(activity).execute(activity.requestUrl);
	}
}
