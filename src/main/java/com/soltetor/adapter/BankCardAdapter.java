/*
 * Feeds a list one row per BankInformation, each row a single text showing the bank's name; the
 * item at a position is the bank object and its id is the position.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BankInformation;

import java.util.List;

/**
 * 银行名称列表适配器
 */
public class BankCardAdapter extends BaseAdapter {
	private List<BankInformation> banks;
	private LayoutInflater inflater;

	public BankCardAdapter(Context context, List<BankInformation> banks) {
		inflater = LayoutInflater.from(context);
		// The list is kept by reference, so later changes to it appear after notifyDataSetChanged;
		// a null list makes getCount throw.
		this.banks = banks;
	}

	@Override
	public int getCount() {
		return banks.size();
	}

	@Override
	public Object getItem(int position) {
		return banks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated without a parent and reused later; the name is written on every
			// call because a recycled row still holds an earlier bank's text.
			convertView = inflater.inflate(R.layout.adapter_bankcard_list_item, null);
		}
		((TextView) convertView.findViewById(R.id.tv_item_name)).setText(banks.get(position).name);
		return convertView;
	}

}
