/*
 * Click listener that opens DayTurnOutExplainActivity, skipping any tap for which
 * CommonUtils.isFastClick returns true.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class DayTurnOutExplainClickListener
    implements View.OnClickListener
{
    final DayTurnOutActivity activity;

    DayTurnOutExplainClickListener(DayTurnOutActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (!CommonUtils.isFastClick())
            this.activity.openActivity(DayTurnOutExplainActivity.class);
    }
}
