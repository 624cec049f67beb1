/*
 * Drives paging for the project list. A pull down resets to page 0, clears the loaded projects and
 * requests again. A pull up advances the page so ProjectListCallBack appends the next results.
 */
package com.soltetor.activity;

import android.text.format.DateUtils;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;

class ProjectRefreshListener implements com.vcyber.pulltorefresh.library.OnRefreshListener2 {

	final ProjectListActivity activity;

	ProjectRefreshListener(ProjectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Only the pull-down header label is updated, not the footer.
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
		activity.page = 0;
		// The list is cleared before the request because ProjectListCallBack appends to it, so
		// without this the old rows would stay.
		activity.projects.clear();
		activity.requestProjects(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.page += 1;
		// The page is raised before the request, so the callback sees page above 0 and updates the
		// existing adapter.
		activity.requestProjects(false);
	}
}
