/*
 * Caches the views of one message row; MessageListAdapter fills it once when inflating and reads
 * it back from the row tag when binding recycled rows.
 */
package com.soltetor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MessageViewHolder {
	final MessageListAdapter adapter;
	View rowView;
	CheckBox checkBox;
	TextView titleView, timeView, contentView;
	LinearLayout checkContainer;
	RelativeLayout clickLayout;
	public MessageViewHolder(MessageListAdapter adapter) {
		this.adapter = adapter;
	}
}
