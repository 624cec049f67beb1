/*
 * Switches the main screen between its three tabs by button id. Each case records the tab index in
 * the static MainActivity.currentTab, sets which tab button is highlighted, and swaps in the
 * fragment registered under a tag.
 */
package com.minetia.activity;

import android.view.View;

import com.obrivio.minetia.R;

/**
 * 首页、账户、更多三个标签的切换
 */
class MainTabClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Ids other than the three tab buttons reach default and change nothing.
		switch (v.getId()) {
		case R.id.bt_homepage:
			// Indexes 0, 1 and 2 follow the same order as the three flags passed to
			// setTabSelected.
			MainActivity.currentTab = 0;
			activity.setTabSelected(true, false, false);
			activity.switchFragment("sHomePageFragment");
			break;
		case R.id.bt_accont:
			MainActivity.currentTab = 1;
			activity.setTabSelected(false, true, false);
			activity.switchFragment("sAccontFragment");
			break;
		case R.id.bt_more:
			MainActivity.currentTab = 2;
			activity.setTabSelected(false, false, true);
			activity.switchFragment("sMoreFragment");
			break;
		default:
			break;
		}
	}
}
