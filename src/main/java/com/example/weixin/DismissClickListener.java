/*
 * Dialog button handler that closes the dialog it was clicked in and does nothing else.
 */
package com.example.weixin;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    final TIxianjineActivity activity;

    DismissClickListener(TIxianjineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
