package com.soltetor.activity;

import android.content.DialogInterface;

/**
 * The positive button only dismisses the dialog; no request is made.
 */
class FrozenMoneyPositiveListener implements DialogInterface.OnClickListener {
	final FrozenMoneyActivity activity;

	FrozenMoneyPositiveListener(FrozenMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
