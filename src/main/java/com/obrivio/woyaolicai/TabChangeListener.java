/*
 * On every tab change, passes the activity's tabHost to styleTabs to restyle the tabs; tabId
 * itself is unused.
 */
package com.obrivio.woyaolicai;

import android.widget.TabHost;

/**
 * 切换标签时重新设置各标签的样式
 */
class TabChangeListener implements TabHost.OnTabChangeListener {

	final Tab_sabActivity activity;

	TabChangeListener(Tab_sabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.styleTabs(activity.tabHost);
	}
}
