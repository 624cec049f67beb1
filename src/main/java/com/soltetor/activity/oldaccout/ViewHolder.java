package com.soltetor.activity.oldaccout;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one inflated row so OldProjectAdapter.getView can rebind them without
 * lookups; ApplyRedeemCallback restyles statusText, icon and container directly.
 */
public class ViewHolder {
	TextView borrowType;
	TextView addTime;
	TextView statusText;
	TextView capital;
	TextView rate;
	TextView interest;
	TextView badge;
	ImageView icon;
	LinearLayout container;
	final OldProjectAdapter adapter;

	public ViewHolder(final OldProjectAdapter adapter) {
		this.adapter = adapter;
	}
}
