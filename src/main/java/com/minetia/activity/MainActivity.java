/*
 * Hosts three tabs (home, account and more), each backed by a Fragment in framlayout_main. The
 * static currentTab decides in onResume which tab button is highlighted and which fragment
 * switchFragment shows. switchFragment hides every existing tab fragment, then shows the requested
 * one, creating and adding it the first time. Fragments stay in the FragmentManager once added, so
 * switching back reuses them. The back key opens an exit confirmation instead of closing the
 * screen.
 */
package com.minetia.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.minetia.commons.Logger;
import com.minetia.fragment.AccontFragment;
import com.minetia.fragment.HomePageFragment;
import com.minetia.fragment.MoreFragment;
import com.obrivio.minetia.R;

public class MainActivity extends BaseActivity {

	/**
	 * Static, so the value outlives any single MainActivity instance. onResume maps 0, 1 and 2 to
	 * the three tabs, and any other value changes nothing.
	 */
	public static int currentTab = 0; // 当前选中的tab
	
	private Button homeButton,accountButton,moreButton;
	
	/**
     * 首页,账户,更多的点击事件
     */
	View.OnClickListener tabClickListener = new MainTabClickListener(this);
	
	/**
	 * Applies the three flags exactly as given. Callers pass one true so that a single tab is
	 * highlighted.
	 */
	final void setTabSelected(boolean homeSelected, boolean accountSelected, boolean moreSelected) {
		homeButton.setSelected(homeSelected);
		accountButton.setSelected(accountSelected);
		moreButton .setSelected(moreSelected);
	}
	
	private void initViews(){
		homeButton = (Button)findViewById(R.id.bt_homepage);
		accountButton = (Button)findViewById(R.id.bt_accont);
		moreButton = (Button)findViewById(R.id.bt_more);
		
		homeButton.setOnClickListener(tabClickListener);
		accountButton.setOnClickListener(tabClickListener);
		moreButton.setOnClickListener(tabClickListener);
	}
	/**
	 * 提示对话框
	 */
	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(activity.getString(R.string.app_close));
		builder.setTitle("提示"); 
		builder.setPositiveButton(activity.getString(R.string.btn_ok), new ExitDialogOkListener(this));
		builder.setNegativeButton(activity.getString(R.string.btn_cancel), new DialogDismissListener(this)); // 取消操作
		builder.create().show();
	}

    @SuppressLint("NewApi")
	public void switchFragment(String tag){
		//Fragment管理
		FragmentManager fmanager=getFragmentManager();
		//开始修改
		FragmentTransaction transaction=fmanager.beginTransaction();
		//获取对应的Fragment
		Fragment f = fmanager.findFragmentByTag(tag);
		
		// Every known tab fragment is looked up by its fixed tag and hidden, so only the requested
		// one is visible after commit.
		Fragment f_homepage = fmanager.findFragmentByTag("sHomePageFragment");
		Fragment f_accout =fmanager.findFragmentByTag("sAccontFragment");
		Fragment f_more =fmanager.findFragmentByTag("sMoreFragment");
		
		if (f_homepage != null) {
			transaction.hide(f_homepage);
		}
		if (f_accout != null) {
			transaction.hide(f_accout);
		}
		if (f_more != null) {
			transaction.hide(f_more);
		}
		
		// A new fragment is added under the same tag used for lookup, so the next call finds it
		// instead of adding a second copy.
		if ("sHomePageFragment".equals(tag)) {
		if (f == null) {
			f = new HomePageFragment();
			//添加
			transaction.add(R.id.framlayout_main, f, "sHomePageFragment");
		}
	
		}else if ("sAccontFragment".equals(tag)) {
			if (f == null) {
			f = new AccontFragment();
			//添加
			transaction.add(R.id.framlayout_main, f, "sAccontFragment");
		}
	
		}else if ("sMoreFragment".equals(tag)) {
			if (f == null) {
			f = new MoreFragment();
			//添加
			transaction.add(R.id.framlayout_main, f, "sMoreFragment");
		}
	
		}
		// The tag must be one of the three names. For any other tag with no matching fragment, f
		// is still null here.
		transaction.show(f);

		// commit schedules the transaction rather than applying it at once.
		transaction.commit();

	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		initViews();
	}
 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The dialog opens only on the first back event, so holding the key down does not stack
		// dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			showExitDialog();
		} 
		// Every back event is reported as handled, repeats included, so the default back behaviour
		// never runs. Other keys go to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Logs the tab index that is about to be restored.
		Logger.d(tag, currentTab+"标识");
		switch(currentTab) {
		case 0:
			setTabSelected(true, false, false);
    		switchFragment("sHomePageFragment");
			break;
		case 1:
			setTabSelected(false, true, false);
			switchFragment("sAccontFragment");
			break;
		case 2:
			setTabSelected(false, false, true);
			switchFragment("sMoreFragment");
			break;
		}
	}
}
