/*
 * Dialog button handler that closes the dialog and then sends the user to
 * AutonymCertificationActivity, built from the activity's context, to complete real-name
 * certification.
 */
package com.soltetor.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AutonymDialogListener implements DialogInterface.OnClickListener {
    final DayDayWinInfoActivity activity;
    AutonymDialogListener(DayDayWinInfoActivity activity){
        this.activity=activity;
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 进行实名认证
        Intent intent=new Intent(activity.context,AutonymCertificationActivity.class);
        activity.startActivity(intent);
    }
}
