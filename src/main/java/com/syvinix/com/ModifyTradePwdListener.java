/*
 * Positive button of the trade-password prompt: it opens ModifyTradePwdActivity through
 * openActivity, a helper the activity inherits from its base class.
 */
package com.syvinix.com;

import android.content.DialogInterface;

import com.minetia.activity.ModifyTradePwdActivity;

class ModifyTradePwdListener implements android.content.DialogInterface.OnClickListener {
	final CztxActivity activity;

	ModifyTradePwdListener(CztxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openActivity(ModifyTradePwdActivity.class);
	}
}
