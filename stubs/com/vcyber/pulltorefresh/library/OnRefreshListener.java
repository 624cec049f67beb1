/*
 * Stand-in for the pull-to-refresh library's one-way refresh listener.
 */
package com.vcyber.pulltorefresh.library;

import android.view.View;

public interface OnRefreshListener<V extends View> {

	/** Called when the view has been pulled down far enough and let go. */
	void onRefresh(PullToRefreshBase<V> refreshView);
}
