/*
 * Shows a static page, titled from the invest string, using the open-account info layout, with no
 * views looked up and no listeners bound.
 */
package com.soltetor.activity;

import com.soltetor.R;

public class ContractActivity extends BaseActivity {

	@Override
	public void initLayout() {
		setTitleText(getString(R.string.invest));
		setContentView(R.layout.activity_open_account_info);
	}

	@Override
	public void bindListeners() {

	}

	@Override
	public void initViews() {

	}

}
