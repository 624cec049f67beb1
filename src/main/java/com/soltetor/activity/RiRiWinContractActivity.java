/*
 * Pages through the user's contracts in a pull-to-refresh list. initViews sets the title, attaches
 * the adapter and loads the first page with the loading indicator requested. The refresh listener
 * and RiRiWinContractCallBack hold this activity and share contracts, page and adapter.
 */
package com.soltetor.activity;

import com.soltetor.R;
import com.soltetor.adapter.ContractsAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.ContractBean;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RiRiWinContractActivity extends BaseActivity {

	PullToRefreshListView listView;
	ContractsAdapter adapter;
	List<ContractBean> contracts = new ArrayList<ContractBean>();
	/**
	 * Sent as "max", so each request asks for at most ten contracts.
	 */
	private final int pageSize = 10;
	int page = 0;

	@Override
	public void initLayout() {
		setContentView(R.layout.refreshable_listview_transparent);
	}

	/**
	 * showLoading only reaches the callback. The request itself always passes true, and page is
	 * read at call time, so callers set page before calling.
	 */
	public void loadContracts(boolean showLoading) {
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", PreferenceUtils.getString("key_uid", context));
			params.put("page", page);
			params.put("max", pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.RIRI_WIN_CONTRACTS, params, BaseResult.class, new RiRiWinContractCallBack(this, showLoading));
	}

	@Override
	public void bindListeners() {
		listView.setOnRefreshListener(new RiRiWinContractRefreshListener(this));
	}

	@Override
	public void initViews() {
		setTitleText("日日盈合同");
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		adapter = new ContractsAdapter(this);
		listView.setAdapter(adapter);
		loadContracts(true);
	}
}
