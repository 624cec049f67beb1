/*
 * Switches AvailableActivity between its bill, recharge and withdraw tabs. Each click that
 * CommonUtils.isFastClick does not reject resets the shared pageIndex to 0, empties that tab's
 * record list, marks the tab selected and loads a fresh first page with the loading flag set.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class AvailableTabClickListener implements View.OnClickListener {
	final AvailableActivity availableActivity;

	AvailableTabClickListener(AvailableActivity activity) {
		availableActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick())
			switch (v.getId()) {
			case R.id.bill_tab:
				// pageIndex is shared by all three tabs, so every switch restarts paging at 0.
				// Clearing the list before the load keeps the new first page from being appended
				// to old rows.
				availableActivity.pageIndex = 0;
				availableActivity.billRecords.clear();
				availableActivity.setTabSelection(true, false, false);
				availableActivity.loadBillRecords(true);
				break;
			case R.id.recharge_tab:
				availableActivity.pageIndex = 0;
				availableActivity.setTabSelection(false, true, false);
				availableActivity.rechargeRecords.clear();
				availableActivity.loadRechargeRecords(true);
				break;
			case R.id.withdraw_tab:
				availableActivity.pageIndex = 0;
				availableActivity.setTabSelection(false, false, true);
				availableActivity.withdrawRecords.clear();
				availableActivity.loadWithdrawRecords(true);
				break;

			}
	}
}
