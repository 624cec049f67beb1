/*
 * Opens SpecialInfoActivity's share dialog when the button is clicked, dropping clicks that
 * isFastDoubleClick marks as repeats.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

/**
 * 加载事件监听器
 *
 */
class SpecialInfoActionListener implements View.OnClickListener {
	final SpecialInfoActivity activity;

	SpecialInfoActionListener(final SpecialInfoActivity specialinfoactivity) {
		activity = specialinfoactivity;
	}

	// 点击加载事件
	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			activity.showShareDialog();
		}
	}
}
