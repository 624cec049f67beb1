/*
 * Routes clicks from the DayDayWinActivity screen to a dialog, the DayTurnOutActivity screen or
 * the contract loader, chosen by view id.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class DayDayWinClickListener implements View.OnClickListener {

	final DayDayWinActivity activity;

	DayDayWinClickListener(DayDayWinActivity activity) {
		this.activity = activity;

	}

	public void onClick(View view) {
		// Clicks that CommonUtils reports as fast repeats are dropped, as are ids not listed
		// below.
		if (!CommonUtils.isFastDoubleClick()) {
			switch (view.getId()) {
			case R.id.day_day_win_layout:// 转入
				activity.showTurnOutDialog();
				break;
			case R.id.day_day_win_add_secondary:// 转出
				activity.openActivity(DayTurnOutActivity.class);
				break;
			case R.id.day_day_win_add_primary:// 合同
				activity.loadContract();
				break;
			}
		}
	}

}
