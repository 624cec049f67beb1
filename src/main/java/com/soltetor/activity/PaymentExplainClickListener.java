/*
 * Opens PaymentExplainActivity through the activity's openActivity helper on click, dropping
 * clicks that CommonUtils reports as fast double clicks.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class PaymentExplainClickListener implements android.view.View.OnClickListener {
	final RecommendProjectInfoActivity activity;

	PaymentExplainClickListener(RecommendProjectInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick())
			activity.openActivity(com.soltetor.activity.PaymentExplainActivity.class);
	}
}
