package com.soltetor.activity;

import android.text.format.DateUtils;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.k;

class NoticeRefreshListener implements k {
    final MinetiaNetNoticeActivity activity;

    NoticeRefreshListener(MinetiaNetNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        // Update the LastUpdatedLabel
        refreshView.a(true, false).a("最后更新时间:"
                + DateUtils.formatDateTime(activity.context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
        activity.page = 0;
        activity.notices.clear();
        activity.createLoadingDialog();
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        activity.page++;
        activity.createLoadingDialog();
    }
}
