package com.minetia.fragment;

import android.widget.ScrollView;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.j;

/**
 * 账户首页下拉刷新
 */
class AccontRefreshListener implements j<ScrollView> {

	final AccontFragment fragment;

	AccontRefreshListener(AccontFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(PullToRefreshBase<ScrollView> refreshView) {
		new AccontLoadTask(fragment).execute();
	}
}
