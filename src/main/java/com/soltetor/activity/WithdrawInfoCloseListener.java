package com.soltetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.soltetor.utils.CommonUtils;

/**
 * Close button for WithdrawInfoActivity. It sets RESULT_OK with an empty Intent before finishing,
 * so the launching activity receives RESULT_OK. Fast repeated clicks are ignored.
 */
class WithdrawInfoCloseListener implements View.OnClickListener {
	final WithdrawInfoActivity activity;
	WithdrawInfoCloseListener(WithdrawInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			Intent it = new Intent();
			activity.setResult(Activity.RESULT_OK, it);
			activity.finish();
		}
	}
}
