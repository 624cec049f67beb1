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
	public Object getItem(int arg0) {
		return records.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.adapter_recharge_list_item, null);
		}
		if (arg0 % 2 == 0) {
			arg1.setBackgroundResource(R.color.datetime);
		} else {
			arg1.setBackgroundResource(R.color.lightColor);
		}
		RechargeRecordInfo info = records.get(arg0);
		((TextView) arg1.findViewById(R.id.tv_recharge_type)).setText(info.recharge_type);
		((TextView) arg1.findViewById(R.id.tv_recharge_time)).setText(info.dt_order);
		((TextView) arg1.findViewById(R.id.tv_recharge_money)).setText(info.money_order + "元");
		((TextView) arg1.findViewById(R.id.tv_recharge_result)).setText(info.result_pay);
		return arg1;
	}

}
