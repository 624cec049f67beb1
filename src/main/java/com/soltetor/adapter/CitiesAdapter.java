/*
 * Lists ProvincesAndCities entries as one text row per region, showing its name; the item at a
 * position is the region object and its id is the position.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.ProvincesAndCities;

import java.util.List;

/**
 * 省份、城市列表适配器
 */
public class CitiesAdapter extends BaseAdapter {
	private List<ProvincesAndCities> regions;
	private LayoutInflater inflater;

	public CitiesAdapter(Context context, List<ProvincesAndCities> regions) {
		inflater = LayoutInflater.from(context);
		// Stored by reference with no setter, so contents change only through this same list
		// followed by notifyDataSetChanged.
		this.regions = regions;
	}

	@Override
	public int getCount() {
		return regions.size();
	}

	@Override
	public Object getItem(int position) {
		return regions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent; the name is set on each call because recycled rows keep
			// an old region's text.
			convertView = inflater.inflate(R.layout.adapter_cities_list_item, null);
		}
		((TextView) convertView.findViewById(R.id.tv_item_name)).setText(regions.get(position).name);
		return convertView;
	}

}
