/*
 * Choice screen with two options that share one click listener holding this activity. When a
 * started child returns data, this screen closes as well.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soltetor.R;

public class RememberPaymentPwdOrNotActivity extends BaseActivity {

	private TextView rememberView, skipView;

	View.OnClickListener clickListener = new RememberPwdOrNotClickListener(this);

	@Override
	public void initLayout() {
		setTitleText("请选择");
		setContentView(R.layout.activity_register_payment_pwd);
	}

	@Override
	public void bindListeners() {
		rememberView.setOnClickListener(clickListener);
		skipView.setOnClickListener(clickListener);
	}

	@Override
	public void initViews() {
		rememberView = (TextView) findViewById(R.id.remeberPassword);
		skipView = (TextView) findViewById(R.id.skip);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super runs first. Then any non-null result closes this screen without setting a result
		// of its own, while null data keeps it open.
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			this.finish();
		}
	}
}
