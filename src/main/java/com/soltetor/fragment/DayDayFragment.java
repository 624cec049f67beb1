/*
 * Shows one product's name, rate and daily earnings, with two buttons handled by
 * DayDayClickListener. onCreateView binds the three TextViews before calling loadData, because
 * DayDayInfoCallback writes into them when the response arrives. loadData posts the stored uid to
 * DAY_DAY_WIN_INFO. It runs on each view creation and again whenever DayDayRefreshReceiver hears
 * this fragment's action. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.soltetor.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页日日盈：显示日日盈信息，进入日日盈详情或我的日日盈
 */
public class DayDayFragment extends Fragment {

	/**
	 * Filled by DayDayInfoCallback on success. They are null until onCreateView runs.
	 */
	TextView nameText, rateText, earningsText;
	// 日日盈信息，进入详情时以 encrypt 传给 DayDayWinInfoActivity
	String dayDayInfo = "";
	private DayDayRefreshReceiver messageReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messageReceiver = new DayDayRefreshReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.soltetor.fragment.DayDayFragment");
		getActivity().registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_day_day, container, false);
		nameText = (TextView) view.findViewById(R.id.day_day_name);
		rateText = (TextView) view.findViewById(R.id.day_day_rate);
		earningsText = (TextView) view.findViewById(R.id.day_day_earnings);
		View.OnClickListener clickListener = new DayDayClickListener(this);
		view.findViewById(R.id.day_day_join).setOnClickListener(clickListener);
		view.findViewById(R.id.day_day_mine).setOnClickListener(clickListener);
		loadData();
		return view;
	}

	/**
	 * 加载日日盈信息
	 */
	void loadData() {
		JSONObject params = new JSONObject();
		try {
			// An empty uid, which DayDayClickListener treats as logged out, is sent as is.
			params.put("user_id", PreferenceUtils.getString("key_uid", getActivity()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(getActivity(), true, ApiUrls.DAY_DAY_WIN_INFO, params,
				BaseResult.class, new DayDayInfoCallback(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(messageReceiver);
	}
}
