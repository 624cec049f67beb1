/*
 * Shows the activity topics as a list on the home page. onCreate registers a
 * SpecialsRefreshReceiver for this fragment's action string, and onDestroy unregisters it, so the
 * two calls must stay paired. onCreateView binds a SpecialAdapter and a SpecialItemClickListener,
 * both of which read specialList. It then calls loadSpecials, which posts the device id to the
 * EQUIPMENT_ID endpoint with a SpecialListCallback for the response.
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
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页活动：列出活动专题，点击进入专题详情
 */
public class ActivityFragment extends Fragment {

	ListView listView;
	/**
	 * Each map is one topic. SpecialAdapter reads its picture and title keys, and
	 * SpecialItemClickListener reads banner_id, url, title, description and is_out_site.
	 */
	List<HashMap<String, Object>> specialList = new ArrayList<HashMap<String, Object>>();
	SpecialAdapter adapter;
	private SpecialsRefreshReceiver messageReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messageReceiver = new SpecialsRefreshReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.soltetor.fragment.ActivityFragment");
		// RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. The action string must match
		// the one senders use.
		getActivity().registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recommend, container, false);
		listView = (ListView) view.findViewById(R.id.recommend_list);
		adapter = new SpecialAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SpecialItemClickListener(this));
		loadSpecials();
		return view;
	}

	/**
	 * 活动列表随设备号接口的 list 返回
	 */
	void loadSpecials() {
		JSONObject params = new JSONObject();
		try {
			// If put throws, the request is still sent, with params lacking equipment_id.
			params.put("equipment_id", DeviceUtils.getEquipmentId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(getActivity(), true, ApiUrls.EQUIPMENT_ID, params,
				BaseResult.class, new SpecialListCallback(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(messageReceiver);
	}
}
