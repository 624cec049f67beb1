/*
 * Always reports one row showing the hint passed in; getItem returns that hint for any position.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;

/**
 * 列表无数据时显示的一行提示
 */
public class EmptyHintAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private String hint;

	public EmptyHintAdapter(Context context, String hint) {
		inflater = LayoutInflater.from(context);
		this.hint = hint;
	}

	@Override
	public int getCount() {
		// Fixed at 1 even for a null or empty hint, so the list always draws exactly one row.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return hint;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The hint is written on every bind, recycled views included.
			convertView = inflater.inflate(R.layout.adapter_empty, null);
		}
		((TextView) convertView.findViewById(R.id.tv_empty_hint)).setText(hint);
		return convertView;
	}

}
