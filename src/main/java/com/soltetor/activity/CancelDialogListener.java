/*
 * Dialog button handler that only dismisses the dialog. onClick never reads the stored activity.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DayDayWinInfoActivity activity;
    CancelDialogListener(DayDayWinInfoActivity activity){
        this.activity=activity;
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
