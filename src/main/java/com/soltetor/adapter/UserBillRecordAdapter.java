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

/**
 * Holds the caller's list by reference. After changing it, call setRecords so the list view
 * refreshes.
 */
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
		// records must not be null, because it is not checked here or in the other accessors.
		return records.size();
	}

	@Override
	public Object getItem(int arg0) {
		return records.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The item id is simply the row position.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		UserBillRecordViewHolder viewHolder;
		if (arg1 == null) {
			// The row is inflated only when there is no recycled view to reuse.
			arg1 = inflater.inflate(R.layout.user_bill_row, null);
			viewHolder = new UserBillRecordViewHolder(this);
			viewHolder.rowView = arg1.findViewById(R.id.row_view);
			viewHolder.typeInfoView = (TextView) arg1
					.findViewById(R.id.type_info);
			viewHolder.timeView = (TextView) arg1.findViewById(R.id.time_info);
			viewHolder.detailView = (TextView) arg1
					.findViewById(R.id.detail_right);
			viewHolder.balanceView = (TextView) arg1
					.findViewById(R.id.balance_right);
			viewHolder.finalMoneyView = (TextView) arg1
					.findViewById(R.id.final_right);
			// The holder is stored as the tag, so a recycled row skips the findViewById lookups.
			arg1.setTag(viewHolder);
		} else {
			viewHolder = (UserBillRecordViewHolder) arg1.getTag();
		}
		// The colour is set on every bind because a recycled row keeps its old one. Even positions
		// get datetime and odd ones get lightColor.
		if(arg0%2 == 0){
			viewHolder.rowView.setBackgroundResource(R.color.datetime);
		}else{
			viewHolder.rowView.setBackgroundResource(R.color.lightColor);
		}
		viewHolder.typeInfoView.setText(records.get(arg0).type_info);
		viewHolder.timeView.setText(records.get(arg0).time);
		viewHolder.detailView.setText(records.get(arg0).detail);
		viewHolder.balanceView.setText(records.get(arg0).balance);
		viewHolder.finalMoneyView.setText(records.get(arg0).final_Money);
		return arg1;
	}

}
