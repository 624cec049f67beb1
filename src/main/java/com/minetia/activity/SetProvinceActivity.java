/*
 * Lets the user pick a province from UserSession and then a city, and returns both to the caller.
 * The province from the "province" extra is shown above the list. Each row map keeps pid, sortid
 * and reid alongside the name under "content". When a result with data arrives for request code 0,
 * the activity returns RESULT_OK with selectedProvince and the "city" extra, then finishes.
 */
package com.minetia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.adapter.StringListAdapter;
import com.minetia.zhifu.Tianjiayinhangka;
import com.obrivio.minetia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetProvinceActivity extends BaseActivity {

	private TextView newProvinceView;
	private ListView provinceListView;
	List<HashMap<String, Object>> provinceList;
	/**
	 * This class only reads it, in onActivityResult, and never assigns it after initialization.
	 */
	String selectedProvince = "";
	AdapterView.OnItemClickListener itemClickListener = new ProvinceItemClickListener(this);

	private void initViews() {
		provinceList = new ArrayList<HashMap<String, Object>>();
		newProvinceView = (TextView) findViewById(R.id.tv_new_province);
		newProvinceView.setText(getIntent().getStringExtra("province"));
		provinceListView = (ListView) findViewById(R.id.lv_province);
		provinceListView.setOnItemClickListener(itemClickListener);
		List<HashMap<String, Object>> list = new UserSession(getApplicationContext()).getProvinces();
		// With no provinces, no adapter is set, so the list stays empty.
		if (!list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("pid", list.get(i).get("pid"));
				map.put("content", list.get(i).get("name"));
				map.put("sortid", list.get(i).get("sortid"));
				map.put("reid", list.get(i).get("reid"));
				provinceList.add(map);
			}
			StringListAdapter adapter = new StringListAdapter(activity, provinceList, true);
			provinceListView.setAdapter(adapter);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			switch (requestCode) {
			case 0:
				// The Intent names Tianjiayinhangka, but setResult only hands it back as result
				// data to the activity that started this one.
				Intent intent = new Intent(activity, Tianjiayinhangka.class);
				intent.putExtra("province", selectedProvince);
				intent.putExtra("city", data.getStringExtra("city"));
				setResult(Activity.RESULT_OK, intent);
				finish();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_province);
		TextView titlebar = (TextView) findViewById(R.id.titlebar);
		titlebar.setText("设置省份");
		initViews();
	}
}
