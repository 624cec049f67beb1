/*
 * Routes taps on the personal center screen to their destinations by view id, after a fast-click
 * guard. Most ids open an activity through openActivity. Withdraw and recharge start requests on
 * the activity instead of navigating directly. The frozen and balance views pass the activity's
 * userSignStatus along as the "encrypt" extra.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.activity.oldaccout.OldAccoutActivity;
import com.soltetor.utils.CommonUtils;

class PersonalCenterClickListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	PersonalCenterClickListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			// The intent is declared once, outside the switch, so the two cases that need extras
			// can build their own.
			Intent intent = null;
			switch (v.getId()) {
			case R.id.avatar_view:
				activity.openActivity(MessageActivity.class);
				break;
			case R.id.invite_view:
				activity.openActivity(RecommendActivity.class);
				break;
			case R.id.bankcard_view:
				activity.openActivity(BankCardActivity.class);
				break;
			case R.id.account_view:
				// account_view and account_layout lead to the same screen, so either tap target
				// works.
				activity.openActivity(AvailableActivity.class);
				break;
			case R.id.account_layout:
				activity.openActivity(AvailableActivity.class);
				break;
			case R.id.withdraw_button:
				// Withdraw first fetches withdraw details; the next screen opens only after that
				// reply arrives.
				activity.requestWithdrawInfo();
				break;
			case R.id.recharge_button:
				// The recharge button asks for user info instead of opening a screen directly.
				activity.requestUserInfo();
				break;
			case R.id.real_name_layout:
				activity.openActivity(OldAccoutActivity.class);
				break;
			case R.id.settings_view:
				activity.openActivity(DepositsHistoryActivity.class);
				break;
			case R.id.sign_layout:
				activity.openActivity(IntegralActivity.class);
				break;
			case R.id.recharge_layout:
				activity.openActivity(DayDayWinActivity.class);
				break;
			case R.id.frozen_view:
				intent = new Intent(activity.context, FrozenMoneyActivity.class);
				// userSignStatus holds the raw account payload that PersonalCenterInfoCallBack
				// stored, or is whatever value the activity held before that reply arrived.
				intent.putExtra("encrypt", activity.userSignStatus);
				activity.startActivity(intent);
				break;
			case R.id.balance_view:
				intent = new Intent(activity.context, AmountCollectedActivity.class);
				intent.putExtra("encrypt", activity.userSignStatus);
				activity.startActivity(intent);
				break;
			case R.id.coupon_view:
				activity.openActivity(CouponsActivity.class);
				break;
			// Ids not listed are ignored, so a new clickable view needs its own case here.
			default:
				break;
			}
		}
	}
}
