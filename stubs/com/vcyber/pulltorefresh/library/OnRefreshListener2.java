/*
 * Stand-in for the pull-to-refresh library's two-way refresh listener.
 */
package com.vcyber.pulltorefresh.library;

import android.view.View;

public interface OnRefreshListener2<V extends View> {

	/** Pulled down at the top: refresh. */
	void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

	/** Pulled up at the bottom: load more. */
	void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
