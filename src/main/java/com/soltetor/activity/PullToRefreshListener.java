/*
 * Drives paging of the recommended-friends list. A pull down stamps the header's last-updated
 * label, resets page to 0, clears friends and reloads. A pull up increments page and loads again,
 * leaving friends in place for the callback to append to.
 */
package com.soltetor.activity;

import android.text.format.DateUtils;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.OnRefreshListener2;

class PullToRefreshListener implements OnRefreshListener2 {
	final RecommendActivity activity;

	PullToRefreshListener(RecommendActivity recommendactivity) {
		activity = recommendactivity;
	}

	// pull down: reload from the first page
	public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
		String s = (new StringBuilder("\u6700\u540E\u66F4\u65B0\u65F6\u95F4\uFF1A")).append(DateUtils.formatDateTime(activity.context,
				System.currentTimeMillis(), 0x80011)).toString();
		pulltorefreshbase.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(s);
		activity.page = 0;
		activity.friends.clear();
		activity.loadRecommendFriends();
	}

	// pull up: load the next page
	public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
		// Successive pulls up take page from 0 to 1 to 2, and a pull down returns it to 0.
		activity.page = 1 + activity.page;
		activity.loadRecommendFriends();
	}
}
