/*
 * Click listener that dismisses the Dialog handed to its constructor, so each instance serves
 * exactly one dialog.
 */
package com.soltetor.activity;

import android.app.Dialog;
import android.view.View;

class ForgetPwdDismissListener
    implements View.OnClickListener
{
    final ForgetPwdVerifyActivity activity;
    private final Dialog dialog;

    ForgetPwdDismissListener(ForgetPwdVerifyActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
