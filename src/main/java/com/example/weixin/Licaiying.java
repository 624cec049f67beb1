/*
 * Hosts three tabs on a TabHost, each running its own activity, and opens on the tab index passed
 * as the string extra "t". onCreate adds the tabs in a fixed order, so optimal, bond and transfer
 * get indices 0, 1 and 2. It then styles them, registers the change listener and selects t.
 * styleTabs colours tabs by which one is current when it runs.
 */
package com.example.weixin;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.obrivio.minetia.R;
import com.obrivio.woyaolicai.WoyaolicaiActivity;

/**
 * 理财盈首页和分页
 */
public class Licaiying extends TabActivity {

	TabHost tabHost;

	/**
	 * Gives the current tab a blue background with white text and every other tab a transparent
	 * background with blue text. Each indicator must be a LinearLayout holding a TextView with id
	 * android.R.id.title, or the casts fail. It reflects only the tab that is current at call
	 * time.
	 */
	final void styleTabs(TabHost tabHost) {
		TabWidget tabWidget = tabHost.getTabWidget();

		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			LinearLayout tabIndicatorLayout = (LinearLayout) tabHost
					.getTabWidget().getChildAt(i);
			View tabIndicatorView = tabHost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			TextView tabTitleTextView = (TextView) tabIndicatorView;
			tabTitleTextView.setTextSize(16);

			if ((tabHost.getCurrentTab()) == i) {
				tabIndicatorLayout.setBackgroundResource(R.drawable.btn_blue_bg);
				tabTitleTextView.setTextColor(getResources().getColorStateList(
						R.color.white));
			} else {
				tabIndicatorLayout.setBackgroundResource(R.color.transparent);
				tabTitleTextView.setTextColor(getResources().getColorStateList(
						R.color.blue));// 标签文字颜色
			}
		}

	}

	/**
	 * Each add method appends one tab whose content is an activity intent; the order of the calls
	 * in onCreate fixes the tab's index.
	 */
	public void addOptimalTab() {
		Intent one = new Intent();

		TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("One");
		one.setClass(getBaseContext(), WoyaolicaiActivity.class).addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		tabSpec1.setIndicator("优选理财", null);
		// The divider is cleared on every add, so the widget has no divider whichever add runs
		// last.
		tabHost.getTabWidget().setDividerDrawable(null);
		tabSpec1.setContent(one);
		tabHost.addTab(tabSpec1);

	}

	public void addBondTab() {
		Intent two = new Intent();

		TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("Two");
		two.setClass(getBaseContext(), JxzqListActivity.class).addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		tabSpec2.setIndicator("精选债权", null);
		tabHost.getTabWidget().setDividerDrawable(null);
		tabSpec2.setContent(two);
		tabHost.addTab(tabSpec2);

	}

	public void addTransferTab() {
		Intent three = new Intent();

		TabHost.TabSpec tabSpec3 = tabHost.newTabSpec("Three");
		three.setClass(getBaseContext(), Zhaiquanzhuanrang.class).addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		tabSpec3.setIndicator("债权转让", null);
		tabHost.getTabWidget().setDividerDrawable(null);
		tabSpec3.setContent(three);
		tabHost.addTab(tabSpec3);

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitylicaiying);

		Bundle extras = getIntent().getExtras();
		// Extras must exist and hold "t" as a numeric string, or this throws; for example "1"
		// selects the bond tab, which is added second.
		int t = Integer.parseInt(extras.getString("t"));

		TextView title = (TextView) findViewById(R.id.titlebar);
		title.setText("金桥理财");
		tabHost = getTabHost();
		

		addOptimalTab();
		addBondTab();
		addTransferTab();
		

		// Styling runs while the first added tab is still current. The listener is registered
		// before setCurrentTab(t), so a switch to another index reaches it.
		styleTabs(tabHost);
		tabHost.setOnTabChangedListener(new LicaiyingTabListener(this));
		tabHost.setCurrentTab(t);
	}
}
