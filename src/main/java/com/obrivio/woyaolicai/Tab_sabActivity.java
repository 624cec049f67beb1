/*
 * Hosts two tabs for one product: borrower info (JieKuanpeopleActivity) and investment records
 * (TouzijiluActivity). Both tabs are launched with the same "id" extra taken from this activity's
 * own intent. onCreate sets the title and shows the right-hand button only when an "in_id" extra
 * is present. It then adds both tabs, styles them and installs a TabChangeListener. styleTabs
 * colours each tab by whether it is the current one, so it has to run again after every tab change
 * to keep the colours right.
 */
package com.obrivio.woyaolicai;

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

public class Tab_sabActivity extends TabActivity{

	TabHost tabHost;
	String productId = "";
	
	void styleTabs(TabHost tabHost) {
		TabWidget tabWidget = tabHost.getTabWidget();
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
 
			// Casts assume each tab indicator is a LinearLayout holding a TextView with
			// android.R.id.title. A different indicator layout would fail the cast or return null.
			LinearLayout tabLayout = (LinearLayout) tabHost.getTabWidget().getChildAt(i);
			TextView textView = (TextView) tabHost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			// setTextSize(float) uses scaled pixels, so 16 follows the user's font-size setting.
			textView.setTextSize(16);		
			// Selected tab: blue background with white text. Every other tab: transparent
			// background with blue text.
			if (tabHost.getCurrentTab() == i) {// 选中
				tabLayout.setBackgroundResource(R.drawable.btn_blue_bg);
				textView
						.setTextColor(this.getResources().getColorStateList(R.color.white));
			} else {// 不选中
				tabLayout.setBackgroundResource(R.color.transparent);
				textView.setTextColor(this.getResources().getColorStateList(
						R.color.blue));
			}
		}
	}
	
	public void addDetailTab(String id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		intent.putExtras(bundle);
		intent.setClass(getBaseContext(), JieKuanpeopleActivity.class);
		// The tab tags "Two" and "Three" are the strings a tab-change callback receives. This tab
		// is added first, so it sits at index 0 and starts selected.
		TabHost.TabSpec tabSpec = tabHost
				.newTabSpec("Two")
				// 标签
				.setIndicator(
						getString(R.string.jiekuanrenxinxi),
						null).setContent(intent);
		tabHost.addTab(tabSpec);
	}
	
	public void addRecordTab(String id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		intent.putExtras(bundle);
		intent.setClass(getBaseContext(), TouzijiluActivity.class);
		TabHost.TabSpec tabSpec = tabHost
				.newTabSpec("Three")// 标签
				.setIndicator(
						getString(R.string.touzijilu),
						null).setContent(intent);
		tabHost.addTab(tabSpec);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitytabsab);
		TextView titleBar = (TextView)findViewById(R.id.titlebar);
		TextView rightButton = (TextView)findViewById(R.id.tv_right);
		
		// As in the child tabs, a missing extras bundle throws NullPointerException here.
		productId = getIntent().getExtras().getString("id");
		
		// Visibility is only switched on here. Without "in_id" the button keeps whatever
		// visibility the layout declares.
		if (getIntent().getStringExtra("in_id")!=null) {
			rightButton.setVisibility(View.VISIBLE);
		}
		
		rightButton.setOnClickListener(new DownloadClickListener(this));
		
		titleBar.setText("详情");
		tabHost = getTabHost();
		addDetailTab(productId);
		addRecordTab(productId);
		// Styling runs after both tabs exist; running it earlier would leave the later tab
		// unstyled.
		styleTabs(tabHost);
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
	}

}
