/*
 * Holds the bank card activity so that a dialog button can start the real-name certification
 * screen from its context; which button was pressed is not checked.
 */
package com.soltetor.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button that dismisses its dialog and then opens AutonymCertificationActivity.
 */
class BankCardAutonymListener implements DialogInterface.OnClickListener {
	final BankCardActivity activity;
	BankCardAutonymListener(BankCardActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent it = new Intent(activity.context, AutonymCertificationActivity.class);
		activity.startActivity(it);
		
	}

}
