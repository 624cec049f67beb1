/*
 * Holds one notice row's views, filled once by NoticeAdapter and reused from the row tag.
 */
package com.soltetor.adapter;

import android.view.View;
import android.widget.TextView;

public class NoticeViewHolder {
	final NoticeAdapter adapter;
	View rowView;
	TextView titleView,timeView;
	public NoticeViewHolder(NoticeAdapter adapter) {
		this.adapter = adapter;
	}
}
