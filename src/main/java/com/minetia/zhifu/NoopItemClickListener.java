/*
 * Item click handler whose onItemClick does nothing, so tapping a list row has no effect.
 */
package com.minetia.zhifu;

import android.view.View;
import android.widget.AdapterView;

class NoopItemClickListener implements AdapterView.OnItemClickListener {

	final Wodeyinhangka owner;

		NoopItemClickListener(final Wodeyinhangka owner) {
		this.owner = owner;
	}

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {}
	}
