/*
 * Shows a static page with a fixed title and layout, finding no views and binding no listeners.
 */
package com.soltetor.activity;

import com.soltetor.R;

public class CostDescription extends BaseActivity {

	@Override
	public void initLayout() {
		setTitleText("费用说明");
		setContentView(R.layout.activity_cost_descripton_1);

	}

	@Override
	public void bindListeners() {

	}

	@Override
	public void initViews() {

	}

}
