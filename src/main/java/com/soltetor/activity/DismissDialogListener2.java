package com.soltetor.activity;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog; activity state is untouched.
 */
class DismissDialogListener2
        implements DialogInterface.OnClickListener {
    final RecommendProjectInfoActivity activity;

    DismissDialogListener2(RecommendProjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
