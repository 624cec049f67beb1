/*
 * Shows recharge terms with an agreement checkbox. The agreement link and the continue button
 * share one click listener that holds this activity and can read agreeCheckBox. A child result
 * carrying data is passed on as RESULT_OK, and this screen closes.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.soltetor.R;

public class RechargeExplainActivity extends BaseActivity {

	CheckBox agreeCheckBox;
	TextView linkView;

	View.OnClickListener clickListener = new RechargeExplainClickListener(this);

	@Override
	public void initLayout() {
		setTitleText(getString(R.string.recharge_explain_title));
		setContentView(R.layout.activity_recharge_explain);
	}

	@Override
	public void bindListeners() {
		linkView.setOnClickListener(clickListener);
		// The continue button is not kept in a field; it is only needed for its listener.
		findViewById(R.id.explain_continue).setOnClickListener(clickListener);
	}

	@Override
	public void initViews() {
		agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckbox);
		linkView = (TextView) findViewById(R.id.openAccountAgreement);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Null data, for example after a plain back press in the child, keeps this screen open.
		if (data != null) {
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}
}
