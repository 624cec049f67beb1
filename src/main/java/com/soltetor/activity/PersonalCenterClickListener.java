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
			Intent intent = null;
			switch (v.getId()) {
			case R.id.activity_personal_center_message_button:
				activity.openActivity(MessageActivity.class);
				break;
			case R.id.activity_personal_center_recommend_button:
				activity.openActivity(RecommendActivity.class);
				break;
			case R.id.activity_personal_center_bank_card_button:
				activity.openActivity(BankCardActivity.class);
				break;
			case R.id.activity_personal_center_available_button:
				activity.openActivity(AvailableActivity.class);
				break;
			case R.id.activity_personal_center_account_layout:
				activity.openActivity(AvailableActivity.class);
				break;
			case R.id.activity_personal_center_total:
				activity.createLoadingDialog();
				break;
			case R.id.activity_personal_center_refresh:
				activity.requestUserInfo();
				break;
			case R.id.activity_personal_center_old_user_button:
				activity.openActivity(OldAccoutActivity.class);
				break;
			case R.id.activity_personal_center_withdrawals_history_button:
				activity.openActivity(DepositsHistoryActivity.class);
				break;
			case R.id.activity_personal_center_integral_button:
				activity.openActivity(IntegralActivity.class);
				break;
			case R.id.activity_personal_center_daydaywin_button:
				activity.openActivity(DayDayWinActivity.class);
				break;
			case R.id.activity_personal_center_frozen_money_layout:
				intent = new Intent(activity.context, FrozenMoneyActivity.class);
				intent.putExtra("encrypt", activity.userSignStatus);
				activity.startActivity(intent);
				break;
			case R.id.activity_personal_center_amount_collected_layout:
				intent = new Intent(activity.context, AmountCollectedActivity.class);
				intent.putExtra("encrypt", activity.userSignStatus);
				activity.startActivity(intent);
				break;
			case R.id.activity_personal_center_coupons_button:
				activity.openActivity(CouponsActivity.class);
				break;
			default:
				break;
			}
		}
	}
}
