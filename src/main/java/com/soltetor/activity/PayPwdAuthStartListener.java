/*
 * Click listener that opens PayPwdAuthenticationActivity through the activity's openActivity
 * helper, with no fast-click guard.
 */
package com.soltetor.activity;

import android.view.View;

class PayPwdAuthStartListener
    implements View.OnClickListener
{
    final DayDayWinInfoActivity activity;

    PayPwdAuthStartListener(DayDayWinInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.openActivity(PayPwdAuthenticationActivity.class);
    }
}
