/*
 * Stand-in for the pull-to-refresh library's one-way refresh listener (obfuscated name kept as the program calls it).
 */
package com.vcyber.pulltorefresh.library;

import android.view.View;

public interface j<V extends View> {

	/** Called when the view has been pulled down far enough and let go. */
	void a(PullToRefreshBase<V> refreshView);
}
