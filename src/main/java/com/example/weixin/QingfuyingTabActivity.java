/*
 * Shows product details in two tabs, product info in QflglActivity and investment records in
 * YxtzActivity, and each gets the same "id" extra. The right-hand title-bar button is made visible
 * only when an "in_id" extra is present. Its click listener is attached either way. Tabs are
 * added, then styled, then the change listener is set.
 */
package com.example.weixin;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.obrivio.minetia.R;
import com.obrivio.woyaolicai.QflglActivity;

public class QingfuyingTabActivity extends TabActivity {
	TabHost tabHost ;
	String  id="";
	  
	  /**
	   * Gives the current tab the blue background with white text and the others a transparent
	   * background with blue text. Each indicator must be a LinearLayout holding a TextView with
	   * id android.R.id.title.
	   */
	  final void styleTabs(TabHost tabHost)     
	  
	  {

	  TabWidget tabWidget = tabHost.getTabWidget();

	  for (int i = 0; i < tabWidget.getChildCount(); i++) 

	  {
		   LinearLayout tabIndicatorLayout = (LinearLayout)tabWidget.getChildAt(i);

	   View tabIndicatorView = tabWidget.getChildAt(i).findViewById(android.R.id.title);
	   TextView tabTitleTextView = (TextView)tabIndicatorView;
	   tabTitleTextView.setTextSize(16);

	   if ((tabHost.getCurrentTab()) == i)

	   {

	    tabIndicatorLayout.setBackgroundResource(R.drawable.btn_blue_bg);
	    tabTitleTextView.setTextColor(getResources().getColorStateList(R.color.white));

	    }

	   else

	   {

	    tabIndicatorLayout.setBackgroundResource(R.color.transparent);
	    tabTitleTextView.setTextColor(getResources().getColorStateList(R.color.blue));

	   }

	  }

	 }
	 /**
	  * Uses the id argument, not the field, although onCreate passes the field's value.
	  */
	 public void addProductTab(String id){
		 Intent one = new Intent();
		 Bundle bundle = new Bundle();
		 bundle.putString("id",id);
		 one.putExtras(bundle);
		 TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("One");
		 one.setClass(getBaseContext(), QflglActivity.class).addFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 tabSpec1.setIndicator("产品信息",null);		
		 tabSpec1.setContent(one);
		 tabHost.addTab(tabSpec1);		 
	 }
	 public void addInvestRecordTab(String id){
		 Intent two = new Intent();
		 Bundle bundle = new Bundle();
		 bundle.putString("id",id);
		 two.putExtras(bundle);
		 TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("Two");
		 two.setClass(getBaseContext(), YxtzActivity.class).addFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 tabSpec2.setIndicator("投资记录",null);	
		 tabSpec2.setContent(two);
		 tabHost.addTab(tabSpec2);		
	 }
	
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
		   	 super.onCreate(savedInstanceState);
		     requestWindowFeature(Window.FEATURE_NO_TITLE);
		     setContentView(R.layout.activityanquanxinxi);
		     // getStringExtra returns null if "id" is absent, and both tabs then receive a null
		     // id.
		     id = getIntent().getStringExtra("id");
		     
		     TextView title = (TextView) findViewById(R.id.titlebar);
		     TextView rightBtn = (TextView) findViewById(R.id.tv_right);
		     String inid = getIntent().getStringExtra("in_id");
		     // Without "in_id" the button keeps the visibility set in the layout.
		     if(inid!=null)rightBtn.setVisibility(View.VISIBLE);
		     rightBtn.setOnClickListener(new OpenDetailClickListener(this));
			 title.setText("详情");
			 title.setTextColor(Color.WHITE);
			 title.setTextSize(20);
			 
			 tabHost = getTabHost();
			 addProductTab(id);
			 addInvestRecordTab(id);
				 
			 // Styling runs after both tabs are added, while the first tab is current.
			 styleTabs(tabHost);
				tabHost.setOnTabChangedListener(new ProductTabChangeListener(this));
			
		 }
	 	
}
