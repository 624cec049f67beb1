/*
 * Handles a tap on a province. It records the province's name and code on the activity and asks it
 * to load that province's cities.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.AdapterView;

import com.soltetor.entity.ProvincesAndCities;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

	final ProvinceActivity activity;

	ProvinceItemClickListener(ProvinceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// These fields are set before loadCities is called, so the activity already knows the
		// chosen province when the city list arrives.
		activity.province = ((ProvincesAndCities) activity.provinces.get(position)).name;
		activity.provinceCode = ((ProvincesAndCities) activity.provinces.get(position)).code;
		activity.loadCities(((ProvincesAndCities) activity.provinces.get(position)).code, ((ProvincesAndCities) activity.provinces.get(position)).name);
	}
}
