/*
 * Static screen that sets a title and the explanation layout; it has no views or listeners to
 * bind.
 */
package com.soltetor.activity;

import com.soltetor.R;

public class RecommendationActivity extends BaseActivity {

	@Override
	public void initLayout() {
		setTitleText(getString(R.string.recommendation_explain2));
		setContentView(R.layout.activity_recommendation);
	}

	@Override
	public void bindListeners() {
	}

	@Override
	public void initViews() {
	}
}
