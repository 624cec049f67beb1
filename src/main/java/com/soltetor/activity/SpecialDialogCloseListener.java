/*
 * Finishes the banner dialog activity on click, unless CommonUtils.isFastDoubleClick marks the
 * click as a rapid repeat.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

/**
 * 专区弹出窗关闭
 *
 */
class SpecialDialogCloseListener implements View.OnClickListener {
	final SpecialDialogActivity activity;

	SpecialDialogCloseListener(final SpecialDialogActivity specialdialogactivity) {
		activity = specialdialogactivity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			activity.finish();
		}
	}
}
