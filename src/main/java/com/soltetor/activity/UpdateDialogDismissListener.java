/*
 * Dialog click handler that closes the updateDialog held by a MinetiaAboutActivity.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

class UpdateDialogDismissListener implements DialogInterface.OnClickListener {
    final MinetiaAboutActivity activity;

    UpdateDialogDismissListener(MinetiaAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses activity.updateDialog, not the dialog passed in, so that field must be
        // non-null when clicked.
        activity.updateDialog.dismiss();
    }
}
