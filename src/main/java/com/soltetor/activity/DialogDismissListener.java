/*
 * Dialog button handler that only dismisses the dialog. The activity it holds is not used.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final DayDayWinInfoActivity activity;
    DialogDismissListener(DayDayWinInfoActivity activity){
        this.activity=activity;
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
