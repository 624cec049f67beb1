package com.soltetor.activity;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog, leaving activity state unchanged.
 */
class CancelDialogListener2
        implements DialogInterface.OnClickListener {
    final RecommendProjectInfoActivity activity;

    CancelDialogListener2(RecommendProjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
