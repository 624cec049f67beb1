/*
 * Click handler holding one row's target flag and position, passing them to
 * BiddingAdapter.changeBuyStatus.
 */
package com.soltetor.adapter;

import android.view.View;

import com.soltetor.utils.CommonUtils;

/**
 * 改变一行的购买标志
 */
class BuyStatusClickListener implements View.OnClickListener {
	final BiddingAdapter adapter;
	private final String flag;
	private final int position;

	BuyStatusClickListener(BiddingAdapter adapter, String flag, int pos) {
		this.adapter = adapter;
		this.flag = flag;
		this.position = pos;
	}

	@Override
	public void onClick(View v) {
		// Clicks for which CommonUtils.isFastDoubleClick returns true are dropped without sending
		// a request.
		if (!CommonUtils.isFastDoubleClick()) {
			adapter.changeBuyStatus(flag, position);
		}
	}
}
