/*
 * Positive button of the real-name prompt: it dismisses the dialog and starts
 * NameattestationActivity with request code 1. It passes the user's uid and a "bs" extra of "1" in
 * a bundle, and adds the new-task flag.
 */
package com.syvinix.com;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.minetia.people.NameattestationActivity;

class RealNameClickListener implements android.content.DialogInterface.OnClickListener {
	final CztxActivity activity;

	RealNameClickListener(CztxActivity activity) {
		this.activity = activity;
	}
	// 跳转到实名认证
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(activity.getApplicationContext(),
				NameattestationActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("uid", activity.uid);
		bundle.putString("bs", "1");
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivityForResult(intent, 1);
	}
}
