/*
 * Shows the product list with pull-to-refresh. loadProducts first fills the list from products
 * cached in UserSession, so entries appear before any network reply. If the network is up, it then
 * starts ProductListLoadTask with requestUrl. Pull refresh, item clicks and the home-page
 * broadcast are handled by helper classes given this activity. onCreate registers the receiver and
 * onDestroy unregisters it.
 */
package com.obrivio.woyaolicai;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.widget.AdapterView;

import com.example.session.UserSession;
import com.minetia.activity.BaseActivity;
import com.minetia.commons.ApiUrls;
import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WoyaolicaiActivity extends BaseActivity {
	ProductListAdapter adapter;
	PullToRefreshListView listView;
	List<HashMap<String, Object>> productList;
	String requestUrl = ApiUrls.PRODUCT_LIST_URL;
	boolean loaded = false;
	
	private void loadProducts() {
		productList = new ArrayList<HashMap<String,Object>>();
		listView = (PullToRefreshListView)findViewById(R.id.youxuanList);
		listView.setOnRefreshListener(new PullRefreshListener(this));
		listView.setOnItemClickListener(itemClickListener);
		
		UserSession us = new UserSession(activity);
		// getProductList must not return null, or isEmpty throws NullPointerException.
		if (!us.getProductList().isEmpty()) {
			List<HashMap<String, Object>> tempList = us.getProductList();
			for (int i = 0; i < tempList.size(); i++) {
				HashMap<String, Object> temp = new HashMap<String, Object>();
				// Each cached product is copied into a new map: product_name becomes "title" and
				// name becomes "titlenum". The other keys are copied unchanged. toString throws if
				// either name key is missing; the other keys may be null.
				String title = tempList.get(i).get("product_name").toString();
				String titlenum = tempList.get(i).get("name").toString();
				temp.put("title", title);
				temp.put("titlenum", titlenum);
				temp.put("id", tempList.get(i).get("id"));
				temp.put("life_cycle", tempList.get(i).get("life_cycle"));
				temp.put("ev_rate", tempList.get(i).get("ev_rate"));
				temp.put("per_transfer", tempList.get(i).get("per_transfer"));
				temp.put("people_num", tempList.get(i).get("people_num"));
				temp.put("type", tempList.get(i).get("type"));
				temp.put("transfer_num", tempList.get(i).get("transfer_num"));
				productList.add(temp);
			}
			// When the cache is empty, no adapter is set here.
			adapter = new ProductListAdapter(activity, productList);
			listView.setAdapter(adapter);
		}
		if (CommonUtils.isNetworkAvailable(activity)) {
			// The task receives the list URL as its first and only parameter.
			String[] params = { requestUrl };
			ProductListLoadTask task = new ProductListLoadTask(this);
			task.execute(params);
		} else {
			showToast(R.string.network_err);
		}

	}

	/**
	 * Although declared below loadProducts, this field is initialized during construction, so it
	 * is non-null by the time onCreate calls loadProducts. homeReceiver is likewise ready before
	 * registerReceiver runs.
	 */
	AdapterView.OnItemClickListener itemClickListener = new ProductItemClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitywoyaolicai);
		// Must follow setContentView, because loadProducts looks up the list view in that layout.
		loadProducts();
		IntentFilter itFilter = new IntentFilter();
		itFilter.setPriority(1000);
		itFilter.addAction("com.obrivio.broadcast.HOMEPAGE");
		registerReceiver(homeReceiver, itFilter);
	}
	
	public BroadcastReceiver homeReceiver = new RefreshReceiver(this);
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(homeReceiver);
	}
}
