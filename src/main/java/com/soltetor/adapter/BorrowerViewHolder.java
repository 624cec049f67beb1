package com.soltetor.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a row's child views so that a recycled row needs no further lookups.
 */
public class BorrowerViewHolder {
	final BorrowerAdapter adapter;
	View rowView;
	TextView titleView, dateView, amountView;
	TextView statusView;

	public BorrowerViewHolder(BorrowerAdapter adapter) {
		this.adapter = adapter;
	}
}
