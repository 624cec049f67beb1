/*
 * Lists the cities of one province. initLayout parses the JSON string in the citylist extra with
 * Gson into a ProvincesAndCitiesList and titles the page from the province extra. initViews hands
 * that list's mList to a CitiesAdapter, and CitiesItemClickListener handles taps.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.widget.ListView;

import com.soltetor.R;
import com.soltetor.adapter.CitiesAdapter;
import com.soltetor.entity.ProvincesAndCitiesList;

public class CitiesActivity extends BaseActivity {

	ProvincesAndCitiesList cities;
	private ListView listView;
	private CitiesAdapter adapter;

	@Override
	public void initLayout() {
		Intent intent = getIntent();
		com.google.gson.Gson gson = new com.google.gson.Gson();
		String listString = intent.getStringExtra("citylist");
		cities = gson.fromJson(listString, ProvincesAndCitiesList.class);
		setTitleText(getIntent().getStringExtra("province"));
		setContentView(R.layout.activity_cities);
	}

	@Override
	public void bindListeners() {
		listView.setOnItemClickListener(new CitiesItemClickListener(this));
	}

	@Override
	public void initViews() {
		listView = (ListView) findViewById(R.id.list);
		// cities is null until initLayout has parsed the extra, so initLayout must run before this
		// method.
		adapter = new CitiesAdapter(context, cities.mList);
		listView.setAdapter(adapter);
	}

}
