/*
 * List adapter that shows one bill record per row, with its type, time, detail, balance and final
 * amount, and reuses inflated rows through a holder kept in the view tag. setRecords replaces the
 * list and redraws. Every accessor reads the current list, which must be non-null.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.UserBillRecordInfo;

import java.util.List;

public class UserBillRecordAdapter extends BaseAdapter {
	private List<UserBillRecordInfo> records;
	private LayoutInflater inflater;
	private Context context;

	public UserBillRecordAdapter(Context context,
			List<UserBillRecordInfo> records) {
		inflater = LayoutInflater.from(context);
		this.records = records;
		this.context = context;
	}

	public void setRecords(List<UserBillRecordInfo> records) {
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
		// The position serves as the id, so ids are not stable across setRecords.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserBillRecordViewHolder viewHolder;
		// A new row is inflated and its views looked up once; a recycled row supplies its holder
		// from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.user_bill_row, null);
			viewHolder = new UserBillRecordViewHolder(this);
			viewHolder.rowView = convertView.findViewById(R.id.row_view);
			viewHolder.typeInfoView = (TextView) convertView
					.findViewById(R.id.type_info);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_info);
			viewHolder.detailView = (TextView) convertView
					.findViewById(R.id.detail_right);
			viewHolder.balanceView = (TextView) convertView
					.findViewById(R.id.balance_right);
			viewHolder.finalMoneyView = (TextView) convertView
					.findViewById(R.id.final_right);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (UserBillRecordViewHolder) convertView.getTag();
		}
		// Even positions get datetime and odd ones lightColor, so row 0 is datetime and row 1 is
		// lightColor. Setting both keeps recycled rows from carrying the wrong shade.
		if(position%2 == 0){
			viewHolder.rowView.setBackgroundResource(R.color.datetime);
		}else{
			viewHolder.rowView.setBackgroundResource(R.color.lightColor);
		}
		// Every text is set on each bind, so a recycled row shows only this record's values.
		viewHolder.typeInfoView.setText(records.get(position).type_info);
		viewHolder.timeView.setText(records.get(position).time);
		viewHolder.detailView.setText(records.get(position).detail);
		viewHolder.balanceView.setText(records.get(position).balance);
		viewHolder.finalMoneyView.setText(records.get(position).final_Money);
		return convertView;
	}

}
