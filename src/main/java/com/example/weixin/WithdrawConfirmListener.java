/*
 * Confirmation button of the withdrawal dialog: it closes the dialog, then starts WithdrawTask to
 * submit the withdrawal with what the screen currently holds.
 */
package com.example.weixin;

import android.content.DialogInterface;

class WithdrawConfirmListener implements android.content.DialogInterface.OnClickListener {
    final TIxianjineActivity activity;

    WithdrawConfirmListener(TIxianjineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new WithdrawTask(activity).execute(new String[0]);
    }
}
