/*
 * Click listener that dismisses WithdrawActivity's confirmDialog, ignoring clicks that
 * CommonUtils.isFastClick flags as repeated too quickly.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class DismissFirstDialogListener implements View.OnClickListener {
	final WithdrawActivity activity;
	DismissFirstDialogListener(WithdrawActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			activity.confirmDialog.dismiss();
		}
	}
}
