/*
 * Closes a dialog shown from MoreActivity when its button is tapped, ignoring taps that
 * CommonUtils.isFastDoubleClick flags.
 */
package com.soltetor.activity;

import android.app.Dialog;
import android.view.View;

import com.soltetor.utils.CommonUtils;

class MoreDialogDismissListener implements View.OnClickListener {
	final MoreActivity activity;
	private final Dialog dialog;
	
	MoreDialogDismissListener(MoreActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View activity) {
		if (!CommonUtils.isFastDoubleClick()) {
			dialog.dismiss();
		}
	}
}
