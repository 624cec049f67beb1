/*
 * Opens SpecialInfoActivity for a tapped banner. It copies the banner_id, url, title, description
 * and is_out_site values from activity.bannerList into the intent as strings.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 专区弹出窗图片点击
 *
 */
class SpecialDialogItemClickListener implements AdapterView.OnItemClickListener {
	final SpecialDialogActivity activity;

	SpecialDialogItemClickListener(final SpecialDialogActivity specialdialogactivity) {
		activity = specialdialogactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(activity, SpecialInfoActivity.class);
		// If get returns null for any of these keys, its toString call throws before startActivity
		// is reached.
		intent.putExtra("banner_id", activity.bannerList.get(position).get("banner_id").toString());
		intent.putExtra("url", activity.bannerList.get(position).get("url").toString());
		intent.putExtra("title", activity.bannerList.get(position).get("title").toString());
		intent.putExtra("description", activity.bannerList.get(position).get("description").toString());
		intent.putExtra("is_out_site", activity.bannerList.get(position).get("is_out_site").toString());
		activity.startActivity(intent);
	}
}
