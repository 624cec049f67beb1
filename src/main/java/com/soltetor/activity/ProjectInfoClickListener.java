/*
 * Starts the activity's user-coupon request on click, skipping fast repeat clicks so that one tap
 * sends one request.
 */
package com.soltetor.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.soltetor.utils.CommonUtils;

class ProjectInfoClickListener implements OnClickListener {
	final RecommendProjectInfoActivity activity;

	ProjectInfoClickListener(RecommendProjectInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick())
			activity.requestUserCoupons();
	}
}
