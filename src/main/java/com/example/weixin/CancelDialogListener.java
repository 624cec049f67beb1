/*
 * Dismisses the dialog it is attached to and does nothing else, so the user stays on the current
 * screen.
 */
package com.example.weixin;

import android.content.DialogInterface;

/**
 * 取消退出登录：只关闭对话框
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final Peoplexinxi activity;

    CancelDialogListener(Peoplexinxi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
