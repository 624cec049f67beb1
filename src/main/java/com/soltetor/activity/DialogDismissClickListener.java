/*
 * Dismisses the dialog passed at construction when its view is clicked. Clicks that
 * CommonUtils.isFastDoubleClick reports as fast repeats are skipped, so a double tap acts once.
 */
package com.soltetor.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.soltetor.utils.CommonUtils;

class DialogDismissClickListener implements OnClickListener {
	final RecommendProjectInfoActivity activity;
	private final Dialog dialog;

	DialogDismissClickListener(RecommendProjectInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick())
			dialog.dismiss();
	}
}
