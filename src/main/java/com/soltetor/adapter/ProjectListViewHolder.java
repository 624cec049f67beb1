/*
 * Caches the five text views and the newbie badge of one ProjectListAdapter row, so getView can
 * refill a recycled row directly.
 */
package com.soltetor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 项目列表一行的控件
 */
public class ProjectListViewHolder {
	final ProjectListAdapter adapter;
	TextView nameText, rateText, deadlineText, progressText, statusText;
	ImageView newbieTag;

	public ProjectListViewHolder(ProjectListAdapter adapter) {
		this.adapter = adapter;
	}
}
