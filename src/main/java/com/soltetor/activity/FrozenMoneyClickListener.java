/*
 * Handles taps on FrozenMoneyActivity's rows by view id. The unfreeze row opens the confirm
 * dialog. The frozen-bid row opens DepositsHistoryActivity with isBidding true, and the withdraw
 * row opens AvailableActivity with isWithdrawals true. Other ids and fast double taps do nothing.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class FrozenMoneyClickListener implements View.OnClickListener {
	final FrozenMoneyActivity activity;

	FrozenMoneyClickListener(FrozenMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			switch (v.getId()) {
			case R.id.ririying_layout: // 解冻
				activity.showUnfreezeDialog(); // 显示解冻对话框
				break;
			case R.id.invest_layout: // 冻结投标明细
				Intent intent = new Intent(activity.getApplicationContext(),
						DepositsHistoryActivity.class);
				intent.putExtra("isBidding", true);
				activity.startActivity(intent);
				break;
			case R.id.withdraw_layout: //提现明细
				Intent intentWithdraw = new Intent(activity.getApplicationContext(),
						AvailableActivity.class);
				intentWithdraw.putExtra("isWithdrawals", true);
				activity.startActivity(intentWithdraw);
				break;

			default:
				break;
			}
		}
	}
}
