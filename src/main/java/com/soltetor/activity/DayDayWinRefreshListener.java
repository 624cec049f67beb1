package com.soltetor.activity;

import android.view.View;

/**
 * Each tap on the contract confirm button opens the pay password dialog, with no debounce.
 */
class DayDayWinRefreshListener
    implements View.OnClickListener
{
    final DayDayWinInfoActivity activity;

    DayDayWinRefreshListener(DayDayWinInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.showInvestDialog();
    }
}
