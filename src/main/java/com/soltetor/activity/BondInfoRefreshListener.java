/*
 * Drives paging of the bond list from pull gestures. Pulling down stamps the header with the
 * current date and time, resets pageIndex to 0 and clears bondInfos before reloading. Pulling up
 * advances pageIndex and loads the next page, which BondInfoCallback appends.
 */
package com.soltetor.activity;

import android.text.format.DateUtils;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.OnRefreshListener2;

/**
 * 债权信息列表刷新监听
 */
class BondInfoRefreshListener implements OnRefreshListener2{
	
	final BondInformatinoActivity activity;

	BondInfoRefreshListener(BondInformatinoActivity activity)
	{
		this.activity = activity;
	}
	
	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间："+label);
		activity.pageIndex = 0;
		// The list is cleared first because BondInfoCallback appends; without this, refreshed rows
		// would be duplicated.
		activity.bondInfos.clear();
		activity.loadBondInfo(false);
	}

	// 上拉加载下一页
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.pageIndex++;
		activity.loadBondInfo(false);
	}

}
