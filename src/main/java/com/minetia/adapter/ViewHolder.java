/*
 * Caches a row's text and arrow views so StringListAdapter can reuse them without findViewById.
 */
package com.minetia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    TextView contentView;
    ImageView arrowView;
    final StringListAdapter adapter;

	public ViewHolder(StringListAdapter adapter) {
		this.adapter = adapter;
	}
}
