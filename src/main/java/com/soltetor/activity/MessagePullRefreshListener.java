/*
 * Drives paging of MessageActivity from pull gestures. Pulling down restarts at page 0 with a
 * cleared list and stamps the last-updated time with date and time. Pulling up requests the next
 * page.
 */
package com.soltetor.activity;

import android.text.format.DateUtils;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.OnRefreshListener2;

class MessagePullRefreshListener implements OnRefreshListener2 {
	final MessageActivity activity;
	
	MessagePullRefreshListener(MessageActivity activity) { this.activity = activity; }
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		
		// 显示正常View
		activity.showNormalMode();
		String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// 更新状态
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间：" + label);
		// 刷新
		activity.page = 0;
		activity.messages.clear();
		
		if (activity.productType == 0) {
			// These requests pass false as the progress flag, while the tab and filter clicks in
			// MessageClickListener pass true.
			activity.requestMessages(false);
		} else {
			activity.requestBatchMessages(false);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// page is incremented before the request, so the reply is read as a later page and
		// appended instead of rebuilding the adapter.
		activity.page++;// 页码递增
		if (activity.productType == 0) {
			activity.requestMessages(false);
		} else {
			activity.requestBatchMessages(false);
		}
	}
}
