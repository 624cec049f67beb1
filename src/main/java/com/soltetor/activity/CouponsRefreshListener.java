/*
 * Maps pull gestures onto coupon paging. Pull-down stamps the header with the current time, resets
 * page to 0 and empties the coupon list before reloading, leaving status unchanged. Pull-up bumps
 * page and loads the next one for CouponsCallback to append.
 */
package com.soltetor.activity;

import android.text.format.DateUtils;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.OnRefreshListener2;

/**
 * 优惠券下拉刷新监听
 */
class CouponsRefreshListener implements OnRefreshListener2{

	final CouponsActivity activity;

	CouponsRefreshListener(CouponsActivity activity)
	{
		this.activity = activity;
	}
	
	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间："+label);
		activity.page = 0;
		activity.coupons.clear();
		activity.loadCoupons(false);
	}

	// 上拉加载下一页
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.page++;
		activity.loadCoupons(false);
	}

}
