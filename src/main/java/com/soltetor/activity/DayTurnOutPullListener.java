/*
 * Drives DayTurnOutActivity's paging from pull gestures, using the selected state of tabCan and
 * tabHave to choose which list to load.
 */
package com.soltetor.activity;

import android.text.format.DateUtils;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.OnRefreshListener2;

class DayTurnOutPullListener
    implements OnRefreshListener2
{
    final DayTurnOutActivity activity;

    DayTurnOutPullListener(DayTurnOutActivity activity)
    {
        this.activity = activity;
    }

    // Pull down: reload the first page of the selected tab
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        // page is reset before the tab checks, so with neither tab selected the pull leaves page
        // at 0 and starts no load.
        this.activity.page = 0;
        if (this.activity.tabCan.isSelected())
        {
            // Only pull-down sets the last-updated label; the DateUtils format flags are passed as
            // they stand.
            refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + DateUtils.formatDateTime(this.activity.context, System.currentTimeMillis(), 524305));
            this.activity.page = 0;
            // The list callback appends rows, so the list is cleared before page 0 is fetched
            // again.
            this.activity.canList.clear();
            this.activity.loadCanTurnOutList();
            return;
        }
        if (this.activity.tabHave.isSelected())
        {
            refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + DateUtils.formatDateTime(this.activity.context, System.currentTimeMillis(), 524305));
            this.activity.page = 0;
            this.activity.haveList.clear();
            this.activity.loadHaveTurnOut();
        }
    }

    // Pull up: load the next page of the selected tab
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        DayTurnOutActivity turnOutActivity = this.activity;
        // page is advanced before the tab checks, so it grows even when neither tab is selected;
        // e.g. from 2 it becomes 3, and page 3 of the selected tab is requested.
        turnOutActivity.page = (1 + turnOutActivity.page);
        if (this.activity.tabCan.isSelected())
        {
            this.activity.loadCanTurnOutList();
            return;
        }
        if (this.activity.tabHave.isSelected())
            this.activity.loadHaveTurnOut();
    }
}
