/*
 * Draws each topic in ActivityFragment.specialList as an image and a title. It reads the
 * fragment's list on every call, so rows reflect whatever the list holds at redraw time. Recycled
 * rows are reused, and Universal Image Loader fills the ImageView asynchronously.
 */
package com.soltetor.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltetor.R;
import com.soltetor.http.ApiUrls;

/**
 * 活动列表：专题图片和标题
 */
class SpecialAdapter extends BaseAdapter {

	final ActivityFragment fragment;

	SpecialAdapter(ActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.specialList.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.specialList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.adapter_special_item, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.special_item_image);
		// The image URL is IMAGE_BASE_URL followed by the picture value, passed through
		// ApiUrls.serverUrl. Both picture and title must be present, since toString on a missing
		// key throws.
		ImageLoader.getInstance().displayImage(ApiUrls.serverUrl(fragment.getActivity(), ApiUrls.IMAGE_BASE_URL + fragment.specialList.get(position).get("picture").toString()), image);
		((TextView) convertView.findViewById(R.id.special_item_title)).setText(fragment.specialList.get(position).get("title").toString());
		return convertView;
	}
}
