/*
 * Drives paging for the notice list. Pulling down restarts from page 0 with an emptied list,
 * pulling up asks for the next page, and both call loadNotices so that NoticeListCallback appends
 * the results.
 */
package com.soltetor.activity;

import android.text.format.DateUtils;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.OnRefreshListener2;

class NoticeRefreshListener implements OnRefreshListener2 {
    final MinetiaNetNoticeActivity activity;

    NoticeRefreshListener(MinetiaNetNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:"
                + DateUtils.formatDateTime(activity.context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
        // Resetting page and clearing notices before loading makes the callback treat the response
        // as a fresh first page.
        activity.page = 0;
        activity.notices.clear();
        activity.loadNotices();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.page++;
        activity.loadNotices();
    }
}
