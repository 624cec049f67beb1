/*
 * Sends the user from the withdrawal screen to set a pay password. The intent carries no extras,
 * only the SetPaypwdActivity class.
 */
package com.soltetor.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button that dismisses its dialog and then opens SetPaypwdActivity.
 */
class WithdrawPayPwdListener implements android.content.DialogInterface.OnClickListener {
	final WithdrawActivity activity;
	WithdrawPayPwdListener(WithdrawActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent it = new Intent(activity.context, SetPaypwdActivity.class);
		activity.startActivity(it);
	}

}
