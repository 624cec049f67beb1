/*
 * Click listener that closes the activity's investDialog. It reads the field at click time, so it
 * acts on whichever dialog is current then.
 */
package com.soltetor.activity;

import android.view.View;

class DayDayWinCloseListener
    implements View.OnClickListener
{
    final DayDayWinInfoActivity activity;

    DayDayWinCloseListener(DayDayWinInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.investDialog.dismiss();
    }
}
