/*
 * Screen listing the user's bank cards. It rebuilds its whole layout in onResume, so each return
 * to it reloads the data. It binds the header, hotline, list and add button, and reads uid from
 * the intent extras. It resets bankList and starts LoadBankCardTask only when a network is
 * available, and otherwise shows a network error toast. Separate listener classes receive this
 * activity to handle hotline clicks, item clicks and the add button.
 */
package com.minetia.zhifu;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.soltetor.utils.CommonUtils;
import com.minetia.utils.BaseListView;
import com.minetia.widget.AlphaButton;
import com.obrivio.minetia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Wodeyinhangka extends BaseActivity {

	BaseListView listView;
	List<HashMap<String, Object>> bankList;
	String uid;
	TextView cardHeaderView, hotlineView;
	View cardLayout, cardHeader, noCardView; // 银行卡列表、表头、无卡提示
	AlphaButton addButton;

	String status = "0"; // 用来区别是否是添加还是修改银行卡
	String dataJson = ""; // 银行卡信息

	/**
	 * Asks the user to do real-name verification. It offers a go-to and a
	 * cancel button.
	 */
	protected void showRealNameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("您还没有实名认证，是否去认证？");
		builder.setTitle("提示");
		builder.setPositiveButton("去认证", new GoToNameAttestationListener(this));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the no-title feature is requested here, and setContentView waits until onResume.
		// That order works because the feature request has to come before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// setContentView runs on every resume and recreates all views, so each lookup and listener
		// below is redone every time.
		setContentView(R.layout.activitywodeyinhangka);
		addButton = (AlphaButton) findViewById(R.id.anniu);
		TextView titleView = (TextView) findViewById(R.id.titlebar);
		cardHeaderView = (TextView) findViewById(R.id.tv_content1);
		hotlineView = (TextView) findViewById(R.id.tv_content2);
		hotlineView.setOnClickListener(new CallServiceClickListener(this));
		titleView.setText("我的银行卡");
		// The launching intent must carry extras, because getExtras() is read again on each
		// resume.
		uid = getIntent().getExtras().getString("uid");
		listView = (BaseListView) findViewById(R.id.qingfuying1);
		cardLayout = findViewById(R.id.llay_card);
		cardHeader = findViewById(R.id.rl_card_header);
		noCardView = findViewById(R.id.tv_no_card);
		// A new empty list is made on each resume, so cards from an earlier load are not kept in
		// this field.
		bankList = new ArrayList<HashMap<String, Object>>();
		if (!CommonUtils.isNetworkAvailable(getApplicationContext())) {
			showToast(R.string.network_err);
		} else {
			new LoadBankCardTask(this).execute(new String[0]);
		}
		listView.setOnItemClickListener(new NoopItemClickListener(this));
		addButton.setOnClickListener(new AddOrEditCardListener(this));
	}

}
