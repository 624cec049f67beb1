/*
 * Opens the activity's password input dialog on click, unless CommonUtils.isFastDoubleClick
 * reports the click as a fast repeat.
 */
package com.soltetor.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.soltetor.utils.CommonUtils;

class ProjectInfoActionClickListener implements OnClickListener {
	final RecommendProjectInfoActivity activity;

	ProjectInfoActionClickListener(RecommendProjectInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick())
			activity.showPasswordInputDialog();
	}
}
