/*
 * Click listener that opens the CostDescription screen from WithdrawActivity, ignoring clicks that
 * CommonUtils.isFastClick reports as too fast.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class CostDescriptionClickListener implements View.OnClickListener {
	final WithdrawActivity activity;
	CostDescriptionClickListener(WithdrawActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			activity.openActivity(CostDescription.class);
		}
	}

}
