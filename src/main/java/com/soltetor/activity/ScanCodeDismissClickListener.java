/*
 * Closes ScanCodeActivity's share dialog on click, ignoring clicks that CommonUtils.isFastClick
 * flags as too soon after a previous one.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class ScanCodeDismissClickListener implements View.OnClickListener {
	final ScanCodeActivity scanCodeActivity;

	ScanCodeDismissClickListener(ScanCodeActivity scanCodeActivity2) {
		this.scanCodeActivity = scanCodeActivity2;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			scanCodeActivity.shareDialog.dismiss();
		}
	}
}
