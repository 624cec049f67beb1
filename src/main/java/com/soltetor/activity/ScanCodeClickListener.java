/*
 * Any click on the attached view opens ScanCodeActivity's share dialog; no fast-click check is
 * applied.
 */
package com.soltetor.activity;

import android.view.View;

class ScanCodeClickListener implements View.OnClickListener {

	final ScanCodeActivity scanCodeActivity;

	ScanCodeClickListener(ScanCodeActivity scanCodeActivity2) {

		this.scanCodeActivity = scanCodeActivity2;
	}

	@Override
	public void onClick(View v) {
		scanCodeActivity.showShareDialog();
	}
}
