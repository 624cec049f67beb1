/*
 * Opens MoreActivity when the bound view is tapped, unless isFastDoubleClick reports the tap as
 * too quick after the last one.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class HomePageBackListener implements View.OnClickListener {
	final HomePageActivity activity;

	HomePageBackListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			activity.openActivity(MoreActivity.class);
		}
	}
}
