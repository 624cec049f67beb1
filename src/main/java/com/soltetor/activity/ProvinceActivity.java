/*
 * Lets the user pick a region. Regions are fetched by parent id, and an empty id means the top
 * level. Clicks go to ProvinceItemClickListener, which holds this activity. When a started child
 * activity returns data, the stored province name and code are sent back with the returned city
 * name and code, and this screen closes.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.widget.ListView;

import com.soltetor.R;
import com.soltetor.adapter.CitiesAdapter;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.entity.ProvincesAndCities;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceActivity extends BaseActivity {

	ListView listView;
	CitiesAdapter adapter;
	ArrayList<ProvincesAndCities> provinces, cities;
	public String parentId = "";
	String province = "", provinceCode = "";

	@Override
	public void initLayout() {
		setTitle(R.string.select_province);
		setContentView(R.layout.activity_provinces);
		// Empty id and name request the top-level list.
		loadCities("", "");
	}

	protected void loadCities(final String cId, final String cName) {
		JSONObject params = new JSONObject();
		try {
			params.put("pid", cId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The requested id and name travel with the callback, so the reply can be matched to the
		// region that was clicked.
		HttpRequest.request(context, false, ApiUrls.REGIONS, params, BaseResultNo.class, new ProvinceListCallback(this, cId, cName));
	}

	@Override
	public void bindListeners() {
		listView.setOnItemClickListener(new ProvinceItemClickListener(this));
	}

	@Override
	public void initViews() {
		listView = (ListView) findViewById(R.id.listView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request or result code is accepted as long as data is present. Null data leaves this
		// screen open. province and provinceCode are still empty strings unless set earlier.
		if (data != null) {
			String cityName = data.getStringExtra("city_name");
			Intent intent = new Intent();
			intent.putExtra("province", this.province);
			intent.putExtra("provinceCode", this.provinceCode);
			intent.putExtra("city_name", cityName);
			intent.putExtra("city_code", data.getStringExtra("city_code"));
			setResult(RESULT_OK, intent);
			this.finish();
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
