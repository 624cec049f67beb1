package com.soltetor.activity;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;

class PersonalCenterRefreshListener implements com.vcyber.pulltorefresh.library.j<ScrollView> {

	final PersonalCenterActivity activity;

	PersonalCenterRefreshListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(PullToRefreshBase<ScrollView> refreshView) {
		String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.i().a("最后更新时间:" + label);
		activity.requestAccountInfo(true);
	}
}
