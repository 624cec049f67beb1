/*
 * Routes a tap on the title: with no stored key_uid it opens LoginPwdActivity with bs set to "1",
 * otherwise PersonalCenterActivity; fast double taps are ignored.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;

class HomePageTitleListener implements View.OnClickListener {
	final HomePageActivity activity;

	HomePageTitleListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			// An unset key_uid reads as the "" default, so unset and empty are handled alike.
			if (PreferenceUtils.getStringWithDefault("key_uid", activity.context, "").equals("")) {
				Intent intent = new Intent(activity.context, LoginPwdActivity.class);
				intent.putExtra("bs", "1");
				activity.startActivity(intent);
			} else {
				activity.openActivity(PersonalCenterActivity.class);
			}
		}
	}
}
