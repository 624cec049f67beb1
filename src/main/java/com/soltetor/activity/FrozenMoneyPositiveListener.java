package com.soltetor.activity;

import android.content.DialogInterface;

/**
 * The confirm button sends the unfreeze request (queryFrozenData), then dismisses the dialog.
 */
class FrozenMoneyPositiveListener implements DialogInterface.OnClickListener {
	final FrozenMoneyActivity activity;

	FrozenMoneyPositiveListener(FrozenMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.queryFrozenData();
		dialog.dismiss();
	}
}
