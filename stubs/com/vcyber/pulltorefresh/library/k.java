/*
 * Stand-in for the pull-to-refresh library's two-way refresh listener (obfuscated name kept as the program calls it).
 */
package com.vcyber.pulltorefresh.library;

import android.view.View;

public interface k<V extends View> {

	/** Pulled down at the top: refresh. */
	void a(PullToRefreshBase<V> refreshView);

	/** Pulled up at the bottom: load more. */
	void b(PullToRefreshBase<V> refreshView);
}
