/*
 * Holds the coupon array from a successful coupon response. On a click that is not a fast repeat,
 * it reaches the activity through the parent callback and opens the coupon dialog with that array.
 */
package com.soltetor.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.soltetor.utils.CommonUtils;

import org.json.JSONArray;

class CouponItemClickListener implements OnClickListener {
	final CouponCallback parent;
	private final JSONArray array;

	CouponItemClickListener(CouponCallback couponcallback, JSONArray jsonarray) {
		parent = couponcallback;
		array = jsonarray;
	}

	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick())
			parent.activity.showCouponDialog(array);
	}
}
