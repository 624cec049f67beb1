/*
 * On pull-to-refresh, sets refreshRequested before starting HomeLoadTask, so the task skips its
 * own dialog; the task clears the flag when it finishes.
 */
package com.minetia.fragment;

import android.widget.ScrollView;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.OnRefreshListener;

/**
 * 首页下拉刷新
 */
class HomeRefreshListener implements OnRefreshListener<ScrollView> {

	final HomePageFragment fragment;

	HomeRefreshListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.refreshRequested = true;
		new HomeLoadTask(fragment).execute();
	}
}
