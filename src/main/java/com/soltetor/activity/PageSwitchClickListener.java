/*
 * Load-more click handler. After a fast-repeat check, it advances the activity's page and reloads
 * the list chosen by initialPage: 1 loads borrowers and 2 loads records. Any other value only
 * advances page.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class PageSwitchClickListener implements View.OnClickListener {
	final DayDayWinInfoActivity activity;

	PageSwitchClickListener(DayDayWinInfoActivity activity) {
		this.activity = activity;
	}


	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			activity.page++;
			switch (activity.initialPage) {
			case 1:
				activity.loadRecords();
				break;
			case 2:
				activity.loadMoreRecords();
				break;
			}
		}
	}
}
