/*
 * Handles a province tap in SetProvinceActivity. It stores the name in selectedProvince, then
 * counts the stored cities for the row's "pid". With exactly one city, it returns the province and
 * an empty city to the caller at once. Otherwise it opens SetCityActivity for a result, passing
 * that pid.
 */
package com.minetia.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.session.UserSession;
import com.minetia.zhifu.Tianjiayinhangka;

import java.util.HashMap;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

	final SetProvinceActivity activity;

	ProvinceItemClickListener(SetProvinceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
			long id) {
		HashMap<String, Object> stringMap = (HashMap<String, Object>) activity.provinceList.get(index);
		activity.selectedProvince = stringMap.get("content").toString();
		// Only a count of exactly one skips the city step; a province with zero cities still opens
		// SetCityActivity.
		if (new UserSession(activity.activity).getCities(
				stringMap.get("pid").toString()).size() == 1) {
			Intent intent = new Intent(activity.activity,
					Tianjiayinhangka.class);
			intent.putExtra("province", activity.selectedProvince);
			intent.putExtra("city", "");
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			Intent intent = new Intent();
			intent.setClass(activity.activity, SetCityActivity.class);
			intent.putExtra("pid", stringMap.get("pid").toString());
			// Request code 0 is used, and selectedProvince stays set on the activity while the
			// city screen is open.
			activity.startActivityForResult(intent, 0);
		}
	}
}
