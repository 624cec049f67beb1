package com.soltetor.activity;

import android.content.DialogInterface;

/**
 * Unlike the positive button, this one calls queryFrozenData before dismissing.
 */
class FrozenMoneyNegativeListener implements DialogInterface.OnClickListener {
	final FrozenMoneyActivity activity;
	FrozenMoneyNegativeListener(FrozenMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.queryFrozenData();
		dialog.dismiss();
	}
}
