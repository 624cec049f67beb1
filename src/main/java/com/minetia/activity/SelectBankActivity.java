/*
 * Shows a list of banks to choose from. initViews creates an empty list, sets the item click
 * listener and requests the list from BANK_LIST_URL, with BankListCallBack handling the reply.
 */
package com.minetia.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.minetia.adapter.StringListAdapter;
import com.minetia.commons.ApiUrls;
import com.obrivio.minetia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalHttp;

public class SelectBankActivity extends BaseActivity {

	ListView bankListView;
	List<HashMap<String, Object>> bankList;
	StringListAdapter adapter;

	private void initViews() {
		// bankList and adapter are package-visible so the callback and listener can reach them.
		// This class itself never assigns adapter.
		bankList = new ArrayList<HashMap<String, Object>>();
		bankListView = (ListView) findViewById(R.id.lv_content);
		bankListView.setOnItemClickListener(new BankItemClickListener(this));
		loadBanks();
	}

	private void loadBanks() {
		FinalHttp fh = new FinalHttp();
		fh.get(ApiUrls.BANK_LIST_URL, new BankListCallBack(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_listview);
		TextView titlebar = (TextView) findViewById(R.id.titlebar);
		titlebar.setText("选择银行");
		initViews();
	}
}
