/*
 * Returns the tapped city from SetCityActivity's cityList to the caller as the "city" extra with
 * RESULT_OK, then closes the screen.
 */
package com.minetia.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minetia.zhifu.Tianjiayinhangka;

import java.util.HashMap;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final SetCityActivity activity;

	CityItemClickListener(SetCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
			long id) {
		Intent intent = new Intent(activity.activity, Tianjiayinhangka.class);
		// The tapped position indexes cityList directly, and each row map keeps the city name
		// under "content".
		HashMap<String, Object> stringMap = (HashMap<String, Object>) activity.cityList
				.get(index);
		intent.putExtra("city", stringMap.get("content").toString());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
