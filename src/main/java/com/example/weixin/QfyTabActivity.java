/*
 * Shows invested projects in two tabs that both load Qingfuying and differ only by the "biaoshi"
 * extra: "0" for in recovery and "1" for recovered. The uid from the incoming intent is passed on
 * to both. onCreate reads uid before adding the tabs because both add methods copy the field into
 * their bundles.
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

/**
 * 已投项目完整列表
 */
public class QfyTabActivity   extends  TabActivity
{

	  TabHost	tabHost;
	  String uid;
	/**
	 * The current tab gets the blue background with white text, and the others get a transparent
	 * background with blue text. Each indicator must be a LinearLayout containing a TextView with
	 * id android.R.id.title.
	 */
	final void styleTabs(TabHost tabHost)

	{
		TabWidget tabWidget = tabHost.getTabWidget();

		for (int i = 0; i < tabWidget.getChildCount(); i++)

		{

		LinearLayout tabIndicatorLayout = (LinearLayout) tabHost.getTabWidget().getChildAt(i);

		View tabIndicatorView = tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);

		TextView tabTitleTextView = (TextView) tabIndicatorView;

		tabTitleTextView.setTextSize(16);

		if( ( tabHost.getCurrentTab() ) == i)

		{

		tabIndicatorLayout.setBackgroundResource( R.drawable.btn_blue_bg);

		tabTitleTextView.setTextColor(getResources().getColorStateList(R.color.white));

		}

		else

		{

		tabIndicatorLayout.setBackgroundResource( R.color.transparent);

		tabTitleTextView.setTextColor(getResources().getColorStateList(R.color.blue));//标签文字颜色

		}

		}


		}
	 /**
	  * Builds the first tab with biaoshi "0", so Qingfuying loads products still being repaid.
	  */
	 public void addRecycleTab(){
		  Intent one = new Intent();
		  Bundle bundle = new Bundle();
	      bundle.putString("uid",uid);
	      bundle.putString("biaoshi","0");
		  one.putExtras(bundle);
		 TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("One");
		 one.setClass(getBaseContext(), Qingfuying.class).addFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 tabSpec1.setIndicator("回收中",null);		
		 tabSpec1.setContent(one);
		 tabHost.addTab(tabSpec1);
		 
	 }
	 /**
	  * Builds the second tab with biaoshi "1"; Qingfuying runs its other task for any value except
	  * "0".
	  */
	 public void addRecoveredTab(){
			 Intent two = new Intent();
			  
			  Bundle bundle = new Bundle();
		      bundle.putString("uid",uid);
		      bundle.putString("biaoshi","1");
			  two.putExtras(bundle);
			 TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("Two");
			 two.setClass(getBaseContext(), Qingfuying.class).addFlags(
						Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 tabSpec2.setIndicator("已回收",null);		
			 tabSpec2.setContent(two);
			 tabHost.addTab(tabSpec2);
			 
		 }	
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
		   	 super.onCreate(savedInstanceState);
		     requestWindowFeature(Window.FEATURE_NO_TITLE);
		     setContentView(R.layout.activityqingfuyingtab);
		     
		     TextView title = (TextView) findViewById(R.id.titlebar);
			 title.setText("已投项目");
			 // Must come before the add calls, or the bundles carry a null uid; missing extras
			 // throw NullPointerException here.
			 uid=this.getIntent().getExtras().getString("uid");
			 tabHost = getTabHost();
			
			 addRecycleTab();
			 addRecoveredTab();
		      
			 	// Runs after both tabs exist, while tab 0 is current.
			 	styleTabs(tabHost);
				tabHost.setOnTabChangedListener(new TabChangeListener(this));
			 }
	 }
