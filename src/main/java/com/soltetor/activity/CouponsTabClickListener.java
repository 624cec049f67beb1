/*
 * Switches the coupon tab. Each of the three buttons sets status 0, 1 or 2, resets page to 0,
 * clears the coupon list, marks its own tab selected and reloads with loadCoupons(true). Taps that
 * CommonUtils.isFastClick flags are ignored.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

/**
 * 优惠券Tab点击监听
 */
class CouponsTabClickListener implements View.OnClickListener{


	final CouponsActivity activity;

	CouponsTabClickListener(CouponsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (CommonUtils.isFastClick())
			return;
		switch (v.getId()) {
		case R.id.subscribe_btn_one:
			activity.page = 0;
			activity.status = 0;
			// The list is cleared because CouponsCallback appends to it; otherwise the old tab's
			// coupons would stay above the new ones.
			activity.coupons.clear();
			activity.setTabSelected(true, false, false);
			activity.loadCoupons(true);
			break;
		case R.id.subscribe_btn_two:
			activity.page = 0;
			activity.status = 1;
			activity.coupons.clear();
			activity.setTabSelected(false, true, false);
			activity.loadCoupons(true);
			break;
		case R.id.subscribe_btn_three:
			activity.page = 0;
			activity.status = 2;
			activity.coupons.clear();
			activity.setTabSelected(false, false, true);
			activity.loadCoupons(true);
			break;
		}
	}
	
}
