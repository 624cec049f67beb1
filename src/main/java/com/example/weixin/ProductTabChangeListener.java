/*
 * Re-applies the activity's tab styling to its tab host each time the selected tab changes; the
 * tab id itself is not used.
 */
package com.example.weixin;

import android.widget.TabHost;

/**
 * 切换标签时重新设置各标签的样式
 */
class ProductTabChangeListener implements TabHost.OnTabChangeListener {
    final QingfuyingTabActivity activity;

    ProductTabChangeListener(QingfuyingTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.styleTabs(activity.tabHost);
    }
}
