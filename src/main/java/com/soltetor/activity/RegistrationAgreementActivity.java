/*
 * Static screen that shows the registration agreement layout under its title, with no views or
 * listeners.
 */
package com.soltetor.activity;

import com.soltetor.R;

public class RegistrationAgreementActivity extends BaseActivity {

	@Override
	public void initLayout() {
		setTitleText(getString(R.string.registration_agreement));
		setContentView(R.layout.activity_registration_agreement);
	}

	@Override
	public void bindListeners() {
	}

	@Override
	public void initViews() {
	}
}
