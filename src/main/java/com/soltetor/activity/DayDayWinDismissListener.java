/*
 * Click listener that closes the activity's contractDialog. The dialog is read from the field at
 * click time rather than captured when the listener is built.
 */
package com.soltetor.activity;

import android.view.View;

class DayDayWinDismissListener
    implements View.OnClickListener
{
    final DayDayWinInfoActivity activity;

    DayDayWinDismissListener(DayDayWinInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.contractDialog.dismiss();
    }
}
