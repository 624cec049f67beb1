package com.soltetor.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Caches the six text views and three layout views of one BiddingAdapter row.
 */
public class BuyListHolder {
	final BiddingAdapter adapter;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	TextView fifthText;
	TextView sixthText;	
	View backgroundView;
	View leftView;
	View rightView;
	
	public BuyListHolder(BiddingAdapter biddingAdapter) {
		adapter = biddingAdapter;
	}
}
