/*
 * Shows withdrawal records in adapter_withdraw_list_item rows with alternating datetime and
 * lightColor backgrounds. getView reuses a recycled row when given one, but looks up its six text
 * views by id each time. The amount, fee and received amount are labelled in Chinese and given a 元
 * suffix. updateList swaps the backing list and triggers a redraw.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.WithdrawRecordInfo;

import java.util.List;

/**
 * 提现记录列表适配器
 */
public class WithdrawRecordAdapter extends BaseAdapter {
	private List<WithdrawRecordInfo> records;
	private LayoutInflater inflater;

	public WithdrawRecordAdapter(Context context, List<WithdrawRecordInfo> records) {
		inflater = LayoutInflater.from(context);
		this.records = records;
	}

	public void updateList(List<WithdrawRecordInfo> records) {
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
			convertView = inflater.inflate(R.layout.adapter_withdraw_list_item, null);
		}
		// The background is reapplied on every call, since a recycled row may have been striped
		// for the other parity.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.color.datetime);
		} else {
			convertView.setBackgroundResource(R.color.lightColor);
		}
		// The three money fields are concatenated as given, so a money of 100 and a fee of 2 show
		// 提现金额：100元 and 手续费：2元. No arithmetic links them here.
		WithdrawRecordInfo info = records.get(position);
		((TextView) convertView.findViewById(R.id.tv_withdraw_order)).setText(info.no_order);
		((TextView) convertView.findViewById(R.id.tv_withdraw_time)).setText(info.time);
		((TextView) convertView.findViewById(R.id.tv_withdraw_money)).setText("提现金额：" + info.money + "元");
		((TextView) convertView.findViewById(R.id.tv_withdraw_fee)).setText("手续费：" + info.fee + "元");
		((TextView) convertView.findViewById(R.id.tv_withdraw_real_money)).setText("到账金额：" + info.real_money + "元");
		((TextView) convertView.findViewById(R.id.tv_withdraw_result)).setText(info.result);
		return convertView;
	}

}
