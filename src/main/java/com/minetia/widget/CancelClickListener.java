/*
 * Passes a click on the loading dialog's cancel button on to the dialog listener's onCancel.
 */
package com.minetia.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final LoadingDialog dialog;

	CancelClickListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.listener.onCancel();
	}
}
