/*
 * Routes the two choices on RememberPaymentPwdOrNotActivity after the fast-click guard. One button
 * opens RememberResetPwd and the other opens PayPwdAuthenticationActivity, both started for a
 * result.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class RememberPwdOrNotClickListener implements View.OnClickListener {
	final RememberPaymentPwdOrNotActivity rememberPwdActivity;

	RememberPwdOrNotClickListener(
			RememberPaymentPwdOrNotActivity rememberPaymentPwdOrNotActivity) {
		rememberPwdActivity = rememberPaymentPwdOrNotActivity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			switch (v.getId()) {
			case R.id.remeberPassword:
				Intent intent = new Intent(rememberPwdActivity.context,
						RememberResetPwd.class);
				// The distinct request codes, 1 here and 0 for the skip path, are what let a
				// result handler tell the two paths apart.
				rememberPwdActivity.startActivityForResult(intent, 1);
				break;

			case R.id.skip:
				Intent intent1 = new Intent(rememberPwdActivity.context,
						PayPwdAuthenticationActivity.class);
				rememberPwdActivity.startActivityForResult(intent1, 0);
				break;

			}
		}
	}

}
