/*
 * Negative button of CztxActivity's real-name prompt: it only dismisses the dialog, leaving the
 * screen as it was.
 */
package com.syvinix.com;

import android.content.DialogInterface;

class DismissRealNameListener implements android.content.DialogInterface.OnClickListener {
	final CztxActivity activity;

	DismissRealNameListener(CztxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
