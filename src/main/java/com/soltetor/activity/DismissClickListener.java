/*
 * Dismisses the activity's confirmDialog on click, ignoring fast repeat clicks. The field is read
 * at click time, so the listener acts on whichever dialog it holds then.
 */
package com.soltetor.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.soltetor.utils.CommonUtils;

class DismissClickListener implements OnClickListener {
	final RecommendProjectInfoActivity activity;

	DismissClickListener(RecommendProjectInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick())
			activity.confirmDialog.dismiss();
	}
}
