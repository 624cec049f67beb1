/*
 * Closes the given turn-out dialog from its cancel button, ignoring clicks for which
 * CommonUtils.isFastDoubleClick returns true.
 */
package com.soltetor.adapter;

import android.app.Dialog;
import android.view.View;

import com.soltetor.utils.CommonUtils;

class DialogDismissListener implements View.OnClickListener {
	private final Dialog dialog;
	final DayTurnOutAdapter adapter;

	DialogDismissListener(DayTurnOutAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			dialog.dismiss();
		}
	}
}
