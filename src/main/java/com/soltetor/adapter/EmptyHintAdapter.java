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
		return 1;
	}

	@Override
	public Object getItem(int arg0) {
		return hint;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.adapter_empty, null);
		}
		((TextView) arg1.findViewById(R.id.tv_empty_hint)).setText(hint);
		return arg1;
	}

}
