/*
 * Dialog button that exits the whole app through ProjectApp when the update is declined, unless
 * isFastDoubleClick marks the press as a rapid repeat.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

import com.soltetor.ProjectApp;
import com.soltetor.utils.CommonUtils;

/**
 * 启动页按钮监听器
 *
 *
 */
class WelcomeExitListener implements DialogInterface.OnClickListener {
	final WelcomeActivity activity;

	WelcomeExitListener(final WelcomeActivity welcomeactivity) {
		activity = welcomeactivity;
	}

	// 取消更新按钮
	public void onClick(DialogInterface dialog, int which) {
		if (!CommonUtils.isFastDoubleClick()) {
			ProjectApp.getInstance().exitApp();
		}
	}
}
