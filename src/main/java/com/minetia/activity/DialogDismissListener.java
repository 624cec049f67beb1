/*
 * Cancel-button handler for the exit dialog: it only dismisses the dialog it was handed and leaves
 * the activity running.
 */
package com.minetia.activity;

import android.content.DialogInterface;

/**
 * 退出对话框的取消：只关闭对话框
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	DialogDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
