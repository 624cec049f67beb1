package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class RetryClickListener implements android.view.View.OnClickListener {
	final RecommendProjectInfoActivity activity;

	RetryClickListener(RecommendProjectInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Rapid repeat taps are ignored; otherwise the handler advances page and calls
	 * loadDayAddRecords on the activity.
	 */
	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick()) {
            activity.page++;
            activity.loadDayAddRecords();
		}
	}
}
