/*
 * Caches the text and background views of one buy-list row, together with the BiddingAdapter it
 * belongs to.
 */
package com.soltetor.adapter;

import android.view.View;
import android.widget.TextView;

public class BuyListHolder {
	final BiddingAdapter adapter;
	TextView nameText;
	TextView moneyText;
	TextView scaleText;
	TextView timeText;
	TextView buyOnText;
	TextView buyOffText;	
	View backgroundView;
	View buyOnView;
	View buyOffView;
	
	public BuyListHolder(BiddingAdapter biddingAdapter) {
		adapter = biddingAdapter;
	}
}
