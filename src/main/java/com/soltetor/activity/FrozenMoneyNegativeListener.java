package com.soltetor.activity;

import android.content.DialogInterface;

/**
 * The cancel button only dismisses the dialog; no request is made.
 */
class FrozenMoneyNegativeListener implements DialogInterface.OnClickListener {
	final FrozenMoneyActivity activity;
	FrozenMoneyNegativeListener(FrozenMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
