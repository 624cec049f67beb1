/*
 * Returns the tapped city to the caller. The row position indexes activity.cities.mList, and that
 * entry's name and code go back as "city_name" and "city_code" extras with RESULT_OK. The activity
 * then finishes.
 */
package com.soltetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 开户城市点击监听
 */
class CitiesItemClickListener implements AdapterView.OnItemClickListener{
	
	final CitiesActivity activity;

	CitiesItemClickListener(CitiesActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String cityName = activity.cities.mList.get(position).name;
		Intent intent = new Intent();
		intent.putExtra("city_name", cityName);
		intent.putExtra("city_code", activity.cities.mList.get(position).code);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
	
}
