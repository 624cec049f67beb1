/*
 * Cancel button of the set-trade-password dialog. It only dismisses the dialog, so the invest
 * check started by CashPasswordCheckCallBack ends there.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

class SetTradePasswordCancelListener
        implements DialogInterface.OnClickListener {
    final RecommendProjectInfoActivity activity;

    SetTradePasswordCancelListener(RecommendProjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
