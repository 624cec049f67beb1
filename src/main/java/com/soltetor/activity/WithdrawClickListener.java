/*
 * Click listener that opens WithdrawActivity's password dialog, ignoring clicks that
 * CommonUtils.isFastClick reports as repeated too quickly.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class WithdrawClickListener implements View.OnClickListener {
	final WithdrawActivity activity;
	WithdrawClickListener(WithdrawActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			activity.showPasswordDialog();
		}

	}

}
