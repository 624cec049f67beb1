/*
 * Shows the user's coupons in a pull-to-refresh list with three tab buttons. Each loadCoupons call
 * posts the key_uid value, the current status and page, and a page size of 10 to COUPON_LIST, and
 * CouponsCallback handles the reply. The tab listener and the refresh listener also receive this
 * activity. initViews must find the buttons before it calls setTabSelected, then it highlights the
 * first tab and starts the first load.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.Button;

import com.soltetor.R;
import com.soltetor.adapter.CouponsAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.Coupons;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponsActivity extends BaseActivity {

	PullToRefreshListView refreshListView;
	private Button firstTabButton;
	private Button secondTabButton;
	private Button thirdTabButton;
	CouponsAdapter couponsAdapter;
	List<Coupons> coupons = new ArrayList<Coupons>();
	/**
	 * page and status are read on every loadCoupons call, so they must be changed before that call
	 * to switch page or tab.
	 */
	int page = 0;
	int status = 0;
	View.OnClickListener tabClickListener = new CouponsTabClickListener(this);

	@Override
	public void initLayout() {
		setTitleText(getString(R.string.my_coupons));
		setContentView(R.layout.activity_coupons);
	}

	final void setTabSelected(boolean first, boolean second, boolean third) {
		firstTabButton.setSelected(first);
		secondTabButton.setSelected(second);
		thirdTabButton.setSelected(third);
	}

	protected void loadCoupons(boolean isLoading) {
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", PreferenceUtils.getString("key_uid", context));
			params.put("status", status);
			// page is sent as a string, while status and max go as numbers.
			params.put("page", page + "");
			params.put("max", 10);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.COUPON_LIST, params, BaseResult.class,
				new CouponsCallback(this, isLoading));
	}

	@Override
	public void bindListeners() {
		firstTabButton.setOnClickListener(tabClickListener);
		secondTabButton.setOnClickListener(tabClickListener);
		thirdTabButton.setOnClickListener(tabClickListener);
		refreshListView.setOnRefreshListener(new CouponsRefreshListener(this));
	}

	@Override
	public void initViews() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.coupons_list);
		firstTabButton = (Button) findViewById(R.id.subscribe_btn_one);
		secondTabButton = (Button) findViewById(R.id.subscribe_btn_two);
		thirdTabButton = (Button) findViewById(R.id.subscribe_btn_three);
		setTabSelected(true, false, false);
		loadCoupons(true);
	}

}
