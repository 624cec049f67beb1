package com.soltetor.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.soltetor.utils.CommonUtils;

/**
 * Opens RecommendationActivity on tap, and ignores a tap that comes too soon after the last one.
 */
class RecommendationClickListener implements OnClickListener {
	final RecommendActivity activity;

	RecommendationClickListener(RecommendActivity recommendactivity) {
		activity = recommendactivity;
	}

	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick())
			activity.openActivity(com.soltetor.activity.RecommendationActivity.class);
	}
}
