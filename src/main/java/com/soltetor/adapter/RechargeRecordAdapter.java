/*
 * Shows recharge records in adapter_recharge_list_item rows, striping backgrounds by position
 * parity. There is no view holder here: getView looks up its four text views by id on every call,
 * whether the row is new or recycled. updateList swaps the backing list and asks the ListView to
 * redraw.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.RechargeRecordInfo;

import java.util.List;

/**
 * 充值记录列表适配器
 */
public class RechargeRecordAdapter extends BaseAdapter {
	private List<RechargeRecordInfo> records;
	private LayoutInflater inflater;

	public RechargeRecordAdapter(Context context, List<RechargeRecordInfo> records) {
		inflater = LayoutInflater.from(context);
		this.records = records;
	}

	public void updateList(List<RechargeRecordInfo> records) {
		this.records = records;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_recharge_list_item, null);
		}
		// The background is set on every call, not only at inflation, because a recycled row may
		// come from a position of the other parity. Even positions get datetime and odd positions
		// get lightColor.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.color.datetime);
		} else {
			convertView.setBackgroundResource(R.color.lightColor);
		}
		// Money gets a 元 suffix. Type, order time and pay result are shown as received.
		RechargeRecordInfo info = records.get(position);
		((TextView) convertView.findViewById(R.id.tv_recharge_type)).setText(info.recharge_type);
		((TextView) convertView.findViewById(R.id.tv_recharge_time)).setText(info.dt_order);
		((TextView) convertView.findViewById(R.id.tv_recharge_money)).setText(info.money_order + "元");
		((TextView) convertView.findViewById(R.id.tv_recharge_result)).setText(info.result_pay);
		return convertView;
	}

}
