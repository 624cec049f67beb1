/*
 * Opens the FrozenExplain screen when the bound view is tapped, ignoring taps that
 * isFastDoubleClick reports as too quick.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class FrozenMoneyBackListener implements View.OnClickListener {
	final FrozenMoneyActivity activity;

	FrozenMoneyBackListener(FrozenMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			activity.openActivity(FrozenExplain.class);
		}
	}
}
