/*
 * Click handler that dismisses the dialog passed in at construction, whichever view was clicked.
 * The activity reference is kept but never read here.
 */
package com.soltetor.activity;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener {

    final DayDayWinActivity activity;

    private final Dialog dialog;

    CloseDialogListener(DayDayWinActivity activity, Dialog investDialog) {
        this.activity = activity;
        this.dialog = investDialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
