package com.minetia.zhifu;

import android.view.View;
import android.widget.AdapterView;

class NoopItemClickListener implements AdapterView.OnItemClickListener {

	final Wodeyinhangka owner;

		NoopItemClickListener(final Wodeyinhangka super_) {
		this.owner = super_;
	}

		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {}
	}
