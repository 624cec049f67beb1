/*
 * Switches DepositsHistoryActivity between its bidding, repay and records tabs, ignoring fast
 * repeat taps and other view ids. Each tab resets page to 0, marks itself with setTabSelection and
 * loads with true, where pull gestures pass false.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class DepositsHistoryTabClickListener
    implements View.OnClickListener
{
    final DepositsHistoryActivity activity;

    DepositsHistoryTabClickListener(DepositsHistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (!CommonUtils.isFastClick())
        {
            switch (view.getId())
            {
            default:
                return;
            case R.id.btn_bidding:
                this.activity.page = 0;
                this.activity.setTabSelection(true, false, false);
                // Bidding and repay both clear repayList, so they share it, while records clears
                // biddingList below.
                this.activity.repayList.clear();
                this.activity.loadBidding(true);
                return;
            case R.id.btn_repay:
                this.activity.page = 0;
                this.activity.setTabSelection(false, true, false);
                this.activity.repayList.clear();
                this.activity.loadRepay(true);
                return;
            case R.id.btn_records:
            }
            this.activity.page = 0;
            this.activity.setTabSelection(false, false, true);
            this.activity.biddingList.clear();
            this.activity.loadRecords(true);
        }
    }
}
