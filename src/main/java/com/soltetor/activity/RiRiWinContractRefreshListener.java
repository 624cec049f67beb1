/*
 * Maps the list's pull gestures to paging on RiRiWinContractActivity. Pulling down resets the
 * shared page counter to 0, and pulling up advances it by one. Both reload without the loading
 * indicator, leaving RiRiWinContractCallBack to replace or append rows based on page.
 */
package com.soltetor.activity;

import android.widget.ListView;

import com.vcyber.pulltorefresh.library.PullToRefreshBase;
import com.vcyber.pulltorefresh.library.OnRefreshListener2;

class RiRiWinContractRefreshListener implements
		OnRefreshListener2<ListView> {

	final RiRiWinContractActivity riRiWinContractActivity;

	RiRiWinContractRefreshListener(
			RiRiWinContractActivity riRiWinContractActivity2) {
		riRiWinContractActivity = riRiWinContractActivity2;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		riRiWinContractActivity.page = 0;
		riRiWinContractActivity.loadContracts(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		riRiWinContractActivity.page = (1 + riRiWinContractActivity.page);
		riRiWinContractActivity.loadContracts(false);
	}
}
