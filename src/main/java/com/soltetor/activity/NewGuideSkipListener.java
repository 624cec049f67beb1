/*
 * Skip button of NewGuideActivity. It writes false to the key_is_show_event preference and
 * finishes the guide with the guide close animations.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.prefs.PreferenceUtils;

class NewGuideSkipListener implements View.OnClickListener {
	final NewGuideActivity activity;
	
	NewGuideSkipListener(NewGuideActivity activity) { this.activity = activity; }
	
	@Override
	public void onClick(View view) {
		// 首次打开客户端标志
		PreferenceUtils.putBoolean("key_is_show_event", false, activity.context);
		// 切换动画
		activity.overridePendingTransition(R.anim.guide_close_enter, R.anim.guide_close_exit);
		activity.finish();
	}
}
