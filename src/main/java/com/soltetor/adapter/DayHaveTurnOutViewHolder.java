/*
 * Caches the views of one turn-out row; DayHaveTurnOutAdapter fills it once when inflating the row
 * and reuses it when binding recycled rows.
 */
package com.soltetor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DayHaveTurnOutViewHolder {
	final DayHaveTurnOutAdapter adapter;
	TextView nameView, dateView, typeView;
	TextView moneyView, interestView, detailView;
	View rowView;
	Button actionButton;
	public DayHaveTurnOutViewHolder(DayHaveTurnOutAdapter adapter) {
		this.adapter = adapter;
	}
}
