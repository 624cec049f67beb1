/*
 * Checks the withdrawal amount before anything is submitted. An empty field shows a toast. An
 * amount failing CommonUtils.isValidAmount shows a toast and clears the field. Only a valid amount
 * calls activity.loadUserInfo.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

/**
 * 提交点击事件
 *
 */
class WithdrawSubmitListener implements View.OnClickListener {
	final WithdrawActivity activity;

	WithdrawSubmitListener(final WithdrawActivity withdrawactivity) {
		activity = withdrawactivity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			// Only btn_withdraw is handled; other ids pass through and do nothing.
			switch (v.getId()) {
				case R.id.btn_withdraw:
					if (activity.amountEdit.getText().toString().equals("")) {
						activity.showToast("请输入提现金额！");
					} else if (!CommonUtils.isValidAmount(activity.amountEdit.getText().toString())) {
						activity.showToast("交易金额必须为正数，最多输入两位小数");
						activity.amountEdit.setText("");
					} else {
						// 加载用户数据
						activity.loadUserInfo();
					}
					break;
			}
		}
	}
}
