/*
 * Lists notices in a pull-to-refresh list, ten per request. loadNotices sends a fixed term id and
 * the current page. The reply goes to NoticeListCallback. The refresh and item-click listeners
 * also hold this activity and share its notices, page and adapter fields.
 */
package com.soltetor.activity;

import com.soltetor.R;
import com.soltetor.adapter.NoticeAdapter;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.entity.NetNotices;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MinetiaNetNoticeActivity extends BaseActivity {

	PullToRefreshListView listView;
	NoticeAdapter adapter;
	String termId;
	ArrayList<NetNotices> notices = new ArrayList<NetNotices>();
	int page = 0;

	@Override
	public void initLayout() {
		setTitleText(getString(R.string.settings_net_notice));
		setContentView(R.layout.activity_net_notice);
	}

	@Override
	public void bindListeners() {
		listView.setOnRefreshListener(new NoticeRefreshListener(this));
		listView.setOnItemClickListener(new NoticeItemClickListener(this));
	}

	@Override
	public void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		// The first request starts as soon as the list is found, with page still 0.
		loadNotices();
	}

	protected void loadNotices() {
		JSONObject params = new JSONObject();
		try {
			params.put("term_id", "wangzhangonggao");
			// Read when the request is built, so whoever changes page before calling loadNotices
			// decides which page is fetched.
			params.put("page", page);
			params.put("max", 10);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, false, ApiUrls.NET_NOTICES, params, BaseResultNo.class, new NoticeListCallback(this));
	}

}
