package com.soltetor.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AutonymDialogListener2 implements DialogInterface.OnClickListener {

	final PersonalCenterActivity activity;

	AutonymDialogListener2(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(activity.context, AutonymCertificationActivity.class);
		activity.startActivity(intent);
	}
}
