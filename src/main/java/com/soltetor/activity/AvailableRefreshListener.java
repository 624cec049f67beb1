/*
 * Drives paging for the available-balance screen's three record tabs. A pull-down resets the
 * shared activity.pageIndex to 0, empties the selected tab's list and reloads it. A pull-up
 * increments pageIndex and loads the next page for the selected tab. Each handler checks every tab
 * in turn, so each tab that reports selected is loaded.
 */
package com.soltetor.activity;

import android.text.format.DateUtils;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.OnRefreshListener2;

/**
 * 可用余额页刷新监听器
 *
 */
class AvailableRefreshListener implements OnRefreshListener2 {
	final AvailableActivity activity;

	AvailableRefreshListener(final AvailableActivity availableactivity) {
		activity = availableactivity;
	}

	// 下拉刷新事件
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// 初始化加载
		activity.pageIndex = 0;
		// 更新刷新时间
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间" + DateUtils.formatDateTime(activity.context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
		if (activity.billTab.isSelected()) {
			activity.billRecords.clear();
			activity.loadBillRecords(false);
		}
		if (activity.rechargeTab.isSelected()) {
			activity.rechargeRecords.clear();
			activity.loadRechargeRecords(false);
		}
		if (activity.withdrawTab.isSelected()) {
			activity.withdrawRecords.clear();
			activity.loadWithdrawRecords(false);
		}
	}

	// 上拉加载更多事件
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Incremented before the load so the loader reads the next page; the one pageIndex field
		// serves all three tabs.
		activity.pageIndex++;
		if (activity.billTab.isSelected()) {
			activity.loadBillRecords(false);
		}
		if (activity.rechargeTab.isSelected()) {
			activity.loadRechargeRecords(false);
		}
		if (activity.withdrawTab.isSelected()) {
			activity.loadWithdrawRecords(false);
		}
	}
}
