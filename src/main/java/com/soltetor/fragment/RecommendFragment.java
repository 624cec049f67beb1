/*
 * Fetches the first three projects of each loan type for the home page and shows them grouped,
 * with each group framed by a title row and a view-more row. loadProjects sends one request per
 * type. Each RecommendListCallback stores its list in projects under its type and calls
 * showProjects, which rebuilds rows for RecommendAdapter and RecommendItemClickListener. A
 * RecommendRefreshReceiver, registered in onCreate and unregistered in onDestroy, reruns
 * loadProjects on this fragment's broadcast.
 */
package com.soltetor.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.ProjectContentInfo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页推荐：按标的类型分组列出项目，每组末尾的“查看更多”进入该类型的项目列表
 */
public class RecommendFragment extends Fragment {

	// loan_type 1 新手标，2 普通标（RecommendProjectInfoActivity 对 2 不显示新手标识）
	static final int[] LOAN_TYPES = { 1, 2 };

	ListView listView;
	/**
	 * Keyed by loan type. An entry is absent until that type's response succeeds, and each reload
	 * replaces it.
	 */
	HashMap<Integer, List<ProjectContentInfo>> projects = new HashMap<Integer, List<ProjectContentInfo>>();
	// 列表行：String 为组标题，ProjectContentInfo 为项目，Integer 为该类型的“查看更多”
	List<Object> rows = new ArrayList<Object>();
	RecommendAdapter adapter;
	private RecommendRefreshReceiver messageReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messageReceiver = new RecommendRefreshReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.soltetor.fragment.RecommendFragment");
		getActivity().registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recommend, container, false);
		listView = (ListView) view.findViewById(R.id.recommend_list);
		adapter = new RecommendAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RecommendItemClickListener(this));
		loadProjects();
		return view;
	}

	/**
	 * 每种类型取第一页的前三个项目
	 */
	void loadProjects() {
		// The requests run independently, so responses may arrive in either order; showProjects is
		// what restores the type order.
		for (int loanType : LOAN_TYPES) {
			JSONObject params = new JSONObject();
			try {
				params.put("loan_type", String.valueOf(loanType));
				params.put("page", 0);
				params.put("max", 3);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			HttpRequest.request(getActivity(), true, ApiUrls.PROJECT_LIST, params,
					BaseResult.class, new RecommendListCallback(this, loanType));
		}
	}

	/**
	 * 按类型顺序重排列表行
	 */
	void showProjects() {
		// Rebuilt from scratch on each response. With only type 2 loaded, rows are [普通 title,
		// projects..., 2]; once type 1 arrives, the newbie group is placed ahead of it. A type
		// with a missing or empty list adds no rows, not even a title.
		rows.clear();
		for (int loanType : LOAN_TYPES) {
			List<ProjectContentInfo> list = projects.get(loanType);
			if (list != null && list.size() > 0) {
				rows.add(getString(loanType == 1 ? R.string.recommend_newbie_title : R.string.recommend_project_title));
				rows.addAll(list);
				rows.add(Integer.valueOf(loanType));
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 项目所在组的类型
	 */
	int loanTypeOf(ProjectContentInfo info) {
		// contains compares with equals. A project found in no list falls back to 2, which hides
		// the newbie badge in its rendered row.
		for (int loanType : LOAN_TYPES) {
			List<ProjectContentInfo> list = projects.get(loanType);
			if (list != null && list.contains(info)) {
				return loanType;
			}
		}
		return 2;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(messageReceiver);
	}
}
