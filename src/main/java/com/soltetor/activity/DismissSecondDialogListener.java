/*
 * Click listener that dismisses WithdrawActivity's passwordDialog, skipping clicks that
 * CommonUtils.isFastClick flags as repeated too quickly.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class DismissSecondDialogListener implements View.OnClickListener {
	final WithdrawActivity activity;
	DismissSecondDialogListener(WithdrawActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			activity.passwordDialog.dismiss();
		}

	}

}
