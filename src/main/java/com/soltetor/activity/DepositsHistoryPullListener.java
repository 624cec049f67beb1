/*
 * Maps pull gestures on DepositsHistoryActivity's list to the loader of the selected tab, always
 * passing false where tab clicks pass true.
 */
package com.soltetor.activity;

import android.text.format.DateUtils;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.OnRefreshListener2;

class DepositsHistoryPullListener
    implements OnRefreshListener2
{
    final DepositsHistoryActivity activity;

    DepositsHistoryPullListener(DepositsHistoryActivity activity)
    {
        this.activity = activity;
    }

    // Pull down: reload the first page of the selected tab
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        // The records tab clears biddingList, while the bidding and repay tabs share repayList,
        // which is cleared below.
        if (this.activity.tabRecord.isSelected())
        {
            refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间：" + DateUtils.formatDateTime(this.activity.context, System.currentTimeMillis(), 524305));
            this.activity.biddingList.clear();
            this.activity.page = 0;
            this.activity.loadRecords(false);
            return;
        }
        refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间：" + DateUtils.formatDateTime(this.activity.context, System.currentTimeMillis(), 524305));
        this.activity.repayList.clear();
        this.activity.page = 0;
        // Anything other than the bidding tab falls to loadRepay, so the repay tab needs no
        // explicit check here.
        if (this.activity.tabBidding.isSelected())
        {
            this.activity.loadBidding(false);
            return;
        }
        this.activity.loadRepay(false);
    }

    // Pull up: load the next page of the selected tab
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        DepositsHistoryActivity historyActivity = this.activity;
        // page grows before the tab checks; e.g. page 1 becomes 2, and with neither bidding nor
        // repay selected, loadRecords fetches it.
        historyActivity.page = (1 + historyActivity.page);
        if (this.activity.tabBidding.isSelected())
        {
            this.activity.loadBidding(false);
            return;
        }
        if (this.activity.tabRepay.isSelected())
        {
            this.activity.loadRepay(false);
            return;
        }
        this.activity.loadRecords(false);
    }
}
