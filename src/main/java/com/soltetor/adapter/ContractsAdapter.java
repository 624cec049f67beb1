/*
 * Shows contract rows with the name, the amount with a 元 suffix, and the time. The backing list
 * can be replaced through setData, which then redraws the list.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.ContractBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 日日盈合同列表适配器，开始为空，setData 后显示
 */
public class ContractsAdapter extends BaseAdapter {
	/**
	 * Starts as an empty list, so getCount returns 0 before setData rather than throwing on null.
	 */
	private List<ContractBean> contracts = new ArrayList<ContractBean>();
	private LayoutInflater inflater;

	public ContractsAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<ContractBean> contracts) {
		// Replaced by reference; passing null makes the next getCount throw.
		this.contracts = contracts;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return contracts.size();
	}

	@Override
	public Object getItem(int position) {
		return contracts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// No holder is used: each bind looks up the three TextViews and writes all of them, so
			// a recycled row never shows an earlier contract's values.
			convertView = inflater.inflate(R.layout.adapter_ririwin_contract_list_item, null);
		}
		((TextView) convertView.findViewById(R.id.tv_contract_name)).setText(contracts.get(position).name);
		((TextView) convertView.findViewById(R.id.tv_contract_money)).setText(contracts.get(position).money + "元");
		((TextView) convertView.findViewById(R.id.tv_contract_time)).setText(contracts.get(position).time);
		return convertView;
	}

}
