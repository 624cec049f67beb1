/*
 * Click listener that finishes the given BaseActivity unless CommonUtils.isFastClick marks the
 * click as too quick.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class FinishClickListener implements View.OnClickListener {
	final BaseActivity activity;
	FinishClickListener(BaseActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			activity.finish();
		}
	}

}
