/*
 * Confirm-button handler for the exit dialog. It dismisses the dialog first, then hands shutdown
 * to the application singleton's exitApp.
 */
package com.minetia.activity;

import android.content.DialogInterface;

import com.obrivio.minetia.App;

/**
 * 退出对话框的确定：关闭所有页面并结束进程
 */
class ExitDialogOkListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ExitDialogOkListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		App.getInstance().exitApp();
	}
}
