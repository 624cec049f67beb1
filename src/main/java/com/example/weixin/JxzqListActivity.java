/*
 * Shows a pull-to-refresh list of bond entries, first filling it from a JSON snapshot cached in
 * preferences and then, when the network is up, starting LoadJxzqListTask. Refresh and load-more
 * gestures each show a loading message and post a runnable to the shared handler two seconds
 * later. setupListView ends both gesture states together. currentPage, pageSum, pageSize and
 * hasMore hold paging state on the activity; only pageSum is set here, from the cache.
 */
package com.example.weixin;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.minetia.activity.BaseActivity;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;
import com.minetia.entity.JxzqInfoList;
import com.minetia.entity.JxzqInfoResult;
import com.obrivio.minetia.R;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

/**
 * 精选债权列表界面
 */
public class JxzqListActivity extends BaseActivity implements IXListViewListener {
	public static int loadCount = 0;
	XListView listView;
	ProductAdapter adapter;
	private Handler handler;
	int currentPage=1;
	int pageSum,pageSize =10;
	boolean hasMore=true;
	List<JxzqInfoList> list=new ArrayList<JxzqInfoList>();

	/**
	 * Stops both the refresh and load-more indicators in one call, so it serves either gesture,
	 * and sets the refresh label.
	 */
	final void  setupListView() {
		listView.stopRefresh();
		listView.stopLoadMore();		
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		showLoadingWithMessage("加载中");
		// The runnable runs 2000 ms later on the UI thread, because the Handler was created there
		// in onCreate.
		handler.postDelayed(new RefreshRunnable(this), 2000);
	}

	@Override
	public void onLoadMore() {
		
		showLoadingWithMessage("加载中");
		handler.postDelayed(new LoadMoreRunnable(this), 2000);		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activityxlistviewactivity1);
		listView = (XListView) findViewById(R.id.xListView1);
		
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		// onRefresh() and onLoadMore() post to this handler, so it must exist before either can run.
		handler = new Handler();
		listView.setOnItemClickListener(new JxzqItemClickListener(this));
		String jxzqdata_json=PreferenceUtils.getStringWithDefault("jxzqdata_json", activity,"");
		// The empty-string default means nothing is cached, and then list stays the empty
		// ArrayList and no adapter is set here.
		if(!jxzqdata_json.equals("")){
		// The same JSON is parsed twice, once for the list and once for pageSum.
		list=new com.google.gson.Gson().fromJson(jxzqdata_json, JxzqInfoResult.class).mInfo.list;
		pageSum=new com.google.gson.Gson().fromJson(jxzqdata_json, JxzqInfoResult.class).mInfo.pageSum;
		adapter = new ProductAdapter(getBaseContext(), list);
		listView.setAdapter(adapter);
		}
		// Cached rows stay visible offline; without a network only a toast is shown and no load
		// starts.
		if (!CommonUtils.isNetworkAvailable(activity)) {			
			showToast(R.string.network_err);
		} else {
			showLoadingWithMessage("加载中");
			new LoadJxzqListTask(this).execute(new String[0]);
		}
	}
}
