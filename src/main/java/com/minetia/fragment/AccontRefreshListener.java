/*
 * Each pull-to-refresh on the account page starts a new AccontLoadTask. That task ends the refresh
 * in its onPostExecute.
 */
package com.minetia.fragment;

import android.widget.ScrollView;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.OnRefreshListener;

/**
 * 账户首页下拉刷新
 */
class AccontRefreshListener implements OnRefreshListener<ScrollView> {

	final AccontFragment fragment;

	AccontRefreshListener(AccontFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		new AccontLoadTask(fragment).execute();
	}
}
