package com.soltetor.activity;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {
    final MinetiaAboutActivity activity;

    DialogDismissListener2(MinetiaAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.updateDialog.dismiss();
    }
}
