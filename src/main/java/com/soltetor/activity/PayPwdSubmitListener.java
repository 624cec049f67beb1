/*
 * Confirm listener for the pay password: an empty field shows a prompt toast and stops, and any
 * other text, spaces included, goes on to submitInvest.
 */
package com.soltetor.activity;

import android.view.View;

class PayPwdSubmitListener
    implements View.OnClickListener
{
    final DayDayWinInfoActivity activity;

    PayPwdSubmitListener(DayDayWinInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (this.activity.payPasswordEdit.getText().toString().equals(""))
        {
            this.activity.showToast("请输入支付密码");
            return;
        }
        this.activity.submitInvest();
    }
}
