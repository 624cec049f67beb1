/*
 * Dialog button handler that dismisses the dialog and opens SetPaypwdActivity so the user can set
 * a trade password before investing.
 */
package com.soltetor.activity;

import android.content.DialogInterface;
import android.content.Intent;

class SetPayPwdDialogListener implements DialogInterface.OnClickListener {
    final DayDayWinInfoActivity activity;
    SetPayPwdDialogListener(DayDayWinInfoActivity activity){
        this.activity=activity;
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 去设置交易密码页面
        Intent intent = new Intent(activity.context,
                SetPaypwdActivity.class);
        activity.startActivity(intent);
    }
}
