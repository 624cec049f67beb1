package com.soltetor.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a bill row's child views so a recycled row needs no further lookups.
 */
public class UserBillRecordViewHolder {
	final UserBillRecordAdapter adapter;
	View rowView;
	TextView typeInfoView, timeView, detailView, balanceView, finalMoneyView;
	public UserBillRecordViewHolder(UserBillRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
