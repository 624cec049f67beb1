/*
 * Handles the two buttons on DayDayFragment, dropping clicks that CommonUtils.isFastDoubleClick
 * flags as too close together. The join button opens DayDayWinInfoActivity with the fragment's
 * stored info string as the encrypt extra. The mine button opens DayDayWinActivity, or
 * LoginPwdActivity when the stored key_uid is empty.
 */
package com.soltetor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.soltetor.R;
import com.soltetor.activity.DayDayWinActivity;
import com.soltetor.activity.DayDayWinInfoActivity;
import com.soltetor.activity.LoginPwdActivity;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;

class DayDayClickListener implements View.OnClickListener {

	final DayDayFragment fragment;

	DayDayClickListener(DayDayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtils.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.day_day_join: // 日日盈详情
			// dayDayInfo stays empty until DayDayInfoCallback receives ret_code 001. This check
			// keeps details from opening before a successful load and prompts a refresh instead.
			if (fragment.dayDayInfo.equals("")) {
				Toast.makeText(fragment.getActivity(), "请刷新数据", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(fragment.getActivity(), DayDayWinInfoActivity.class);
			intent.putExtra("encrypt", fragment.dayDayInfo);
			fragment.startActivity(intent);
			break;
		case R.id.day_day_mine: // 我的日日盈，未登录先登录
			if (PreferenceUtils.getString("key_uid", fragment.getActivity()).equals("")) {
				Intent login = new Intent(fragment.getActivity(), LoginPwdActivity.class);
				login.putExtra("bs", "1");
				fragment.startActivity(login);
			} else {
				fragment.startActivity(new Intent(fragment.getActivity(), DayDayWinActivity.class));
			}
			break;
		}
	}
}
