/*
 * Dialog button listener that dismisses the dialog whose button was pressed, whichever button it
 * was.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

class BankCardDismissListener implements DialogInterface.OnClickListener {
	final BankCardActivity activity;
	BankCardDismissListener(BankCardActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
