/*
 * Ends the guide when its start button is tapped. key_is_show_help is set to false. The user then
 * goes to HomePageActivity if no key_uid is stored, or else to UnlockGesturePasswordActivity with
 * renzheng set to "0".
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;
import com.soltetor.widget.way.pattern.UnlockGesturePasswordActivity;

class GuideHelpButtonClickListener implements View.OnClickListener {
	final GuideHelpPagerAdapter adapter;

	GuideHelpButtonClickListener(GuideHelpPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			PreferenceUtils.putBoolean("key_is_show_help", false, adapter.activity.context);
			if(PreferenceUtils.getStringWithDefault("key_uid", adapter.activity.context, "").equals("")){
				adapter.activity.openActivity(HomePageActivity.class);
			}else{
				Intent intent = new Intent(adapter.activity.context, UnlockGesturePasswordActivity.class);
				intent.putExtra("renzheng", "0");
				adapter.activity.startActivity(intent);
				adapter.activity.finish();
			}
			// The close animation is applied before the last finish; in the uid branch finish has
			// already been called once.
			adapter.activity.overridePendingTransition(R.anim.guide_close_enter, R.anim.guide_close_exit);
			adapter.activity.finish();
		}
	}
}
