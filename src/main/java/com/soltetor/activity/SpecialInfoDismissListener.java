/*
 * Dismisses the share dialog held by SpecialInfoActivity after filtering out rapid repeat clicks;
 * the activity itself stays open.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

/**
 * 对话框取消事件监听器
 *
 */
class SpecialInfoDismissListener implements View.OnClickListener {
	final SpecialInfoActivity activity;

	SpecialInfoDismissListener(final SpecialInfoActivity specialinfoactivity) {
		activity = specialinfoactivity;
	}

	// 关闭分享对话框
	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			activity.shareDialog.dismiss();
		}
	}
}
