/*
 * On tap it stores false under key_is_show_help in preferences and opens MainActivity. It then
 * finishes the guide screen, so back does not lead to it.
 */
package com.minetia.activity;

import android.view.View;

import com.soltetor.prefs.PreferenceUtils;

/**
 * 立即体验：以后不再显示引导页，进入首页
 */
class GuideClickListener implements View.OnClickListener {

	final GuideHelpActivity activity;

	GuideClickListener(GuideHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PreferenceUtils.putBoolean("key_is_show_help", false, activity.activity);
		activity.openActivity(MainActivity.class);
		activity.finish();
	}
}
