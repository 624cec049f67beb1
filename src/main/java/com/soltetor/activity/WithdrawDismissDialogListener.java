package com.soltetor.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener for WithdrawActivity that dismisses the dialog whose button was pressed,
 * for any button.
 */
class WithdrawDismissDialogListener implements android.content.DialogInterface.OnClickListener {
	final WithdrawActivity activity;
	WithdrawDismissDialogListener(WithdrawActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
