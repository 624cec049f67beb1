package com.soltetor.activity;

import android.view.View;

/**
 * Each tap asks the activity to load the contract again, with no debounce.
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
        this.activity.loadContract();
    }
}
