/*
 * Opens the settings screen when its button is tapped, ignoring taps that come too soon after the
 * previous one.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class PersonalCenterSetListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	PersonalCenterSetListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			activity.openActivity(SetActivity.class);
		}
	}
}
