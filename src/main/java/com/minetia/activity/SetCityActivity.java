/*
 * Lists the cities of the province whose id arrives as the "pid" extra, read from UserSession
 * rather than the network. Each city's "name" is copied into a new map under "content" for
 * StringListAdapter, and CityItemClickListener handles taps.
 */
package com.minetia.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.adapter.StringListAdapter;
import com.obrivio.minetia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetCityActivity extends BaseActivity {

	private ListView cityListView;
	List<HashMap<String, Object>> cityList;
	private StringListAdapter adapter;

	private void initViews() {
		// Must exist before loadCities appends to it.
		cityList = new ArrayList<HashMap<String, Object>>();
		cityListView = (ListView) findViewById(R.id.lv_content);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		loadCities();
	}

	private void loadCities() {
		List<HashMap<String, Object>> list = new UserSession(activity).getCities(getIntent().getStringExtra("pid"));
		// An empty city list produces an empty adapter, and no placeholder is shown.
		for (int i = 0; i < list.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("content", list.get(i).get("name"));
			cityList.add(map);
		}

		adapter = new StringListAdapter(activity, cityList, false);
		cityListView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_listview);
		TextView titlebar = (TextView) findViewById(R.id.titlebar);
		titlebar.setText("设置城市");
		initViews();
	}
}
