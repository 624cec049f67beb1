/*
 * Opens SpecialInfoActivity for a tapped topic, copying five fields of its map in
 * ActivityFragment.specialList into String extras.
 */
package com.soltetor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltetor.activity.SpecialInfoActivity;

import java.util.HashMap;

class SpecialItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityFragment fragment;

	SpecialItemClickListener(ActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HashMap<String, Object> special = fragment.specialList.get(position);
		Intent intent = new Intent(fragment.getActivity(), SpecialInfoActivity.class);
		// Each of banner_id, url, title, description and is_out_site must be non-null in the map,
		// or toString throws before the activity starts.
		intent.putExtra("banner_id", special.get("banner_id").toString());
		intent.putExtra("url", special.get("url").toString());
		intent.putExtra("title", special.get("title").toString());
		intent.putExtra("description", special.get("description").toString());
		intent.putExtra("is_out_site", special.get("is_out_site").toString());
		fragment.startActivity(intent);
	}
}
