/*
 * On every tab switch, re-applies the activity's tab styling by handing its tabHost back to
 * styleTabs.
 */
package com.example.weixin;

import android.widget.TabHost;

class LicaiyingTabListener implements TabHost.OnTabChangeListener {
    final Licaiying activity;

    LicaiyingTabListener(Licaiying activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.styleTabs(activity.tabHost);
    }
}
