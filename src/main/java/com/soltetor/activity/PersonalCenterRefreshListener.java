/*
 * Pull-to-refresh handler for the personal center scroll view. It stamps the header with the
 * current date and time, then asks the activity to reload the account info.
 */
package com.soltetor.activity;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;

class PersonalCenterRefreshListener implements com.vcyber.pulltorefresh.library.OnRefreshListener<ScrollView> {

	final PersonalCenterActivity activity;

	PersonalCenterRefreshListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The flags give a short date and time with abbreviated month and weekday names, formatted
		// for the device locale.
		String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
		// The true argument is passed on to the account request.
		activity.requestAccountInfo(true);
	}
}
