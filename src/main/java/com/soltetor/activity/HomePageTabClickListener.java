/*
 * Switches HomePageActivity between three tabs by view id. The choice is stored in the static
 * HomePageActivity.lastTab (0, 1 or 2), then the title, the tab selection flags and the shown
 * fragment tag are updated. Fast double taps and other ids do nothing.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;

class HomePageTabClickListener implements View.OnClickListener {
	final HomePageActivity activity;

	HomePageTabClickListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			switch (v.getId()) {
			case R.id.btn_dayday: // 首页
				HomePageActivity.lastTab = 0;
				activity.setTitle(R.string.homepage_day);
				activity.setTabSelection(true, false, false);
				activity.showFragment("sDayDayFragment");
				break;
			case R.id.btn_recommend: // 推荐
				// While key_is_show_event is true (also its default when unset), the recommend and
				// activity tabs first start NewGuideActivity with flag 2. The tab switch still
				// runs right after that call.
				if (PreferenceUtils.getBoolean("key_is_show_event", true, activity.context)) {
					Intent intent = new Intent(activity.context, NewGuideActivity.class);
					intent.putExtra("flag", 2);
					activity.startActivity(intent);
				}
				HomePageActivity.lastTab = 1;
				activity.setTitle(R.string.homepage_recommend_project);
				activity.setTabSelection(false, true, false);
				activity.showFragment("sRecommendFragment");
				break;
			case R.id.btn_activity: // 活动
				if (PreferenceUtils.getBoolean("key_is_show_event", true, activity.context)) {
					Intent intent = new Intent(activity.context, NewGuideActivity.class);
					intent.putExtra("flag", 2);
					activity.startActivity(intent);
				}
				HomePageActivity.lastTab = 2;
				activity.setTitle(R.string.homepage_activity);
				activity.setTabSelection(false, false, true);
				activity.showFragment("sActivityFragment");
				break;
			}
		}
	}
}
