/*
 * Handles clicks on the bank name, address and submit views of the add/edit bank card screen. The
 * first two open picker screens for a result. Submit checks the form in order and stops at the
 * first failure with a toast, and it calls submitBankCard only if every check passes. The checks
 * on the old card number apply only when the activity's status is "1".
 */
package com.minetia.zhifu;

import android.content.Intent;
import android.view.View;

import com.minetia.activity.SelectBankActivity;
import com.minetia.activity.SetProvinceActivity;
import com.obrivio.minetia.R;

/**
 * 添加银行卡跳转监听
 */
class AddBankClickListener implements View.OnClickListener {
	final Tianjiayinhangka activity;

	AddBankClickListener(Tianjiayinhangka activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.tv_bank_name: // 选择银行
			intent.setClass(activity.activity, SelectBankActivity.class);
			// In onActivityResult, request code 0 fills the bank name and code 1 fills the
			// province and city.
			activity.startActivityForResult(intent, 0);
			break;
		case R.id.tv_address: // 选择城市
			intent.setClass(activity.activity, SetProvinceActivity.class);
			intent.putExtra("province", activity.province);
			activity.startActivityForResult(intent, 1);
			break;
		case R.id.bt_submit:
			if (activity.bankNameView.getText().toString().equals("")) {
				activity.showToastMessage("请选择银行");
				return;
			}
			// In edit mode the old number must be non-empty, at least 9 characters long and
			// exactly equal to the stored bankNum.
			if (activity.status.equals("1")
					&& activity.oldBankNumEdit.getText().toString()
							.equals("")) {
				activity.showToastMessage("当前银行卡号为空");
				return;
			}
			if (activity.status.equals("1")
					&& activity.oldBankNumEdit.getText().toString().length() < 9) {
				activity.showToastMessage("请输入正确的银行卡号");
				return;
			}
			if (activity.status.equals("1")
					&& !activity.oldBankNumEdit.getText().toString()
							.equals(activity.bankNum)) {
				activity.showToastMessage("输入的当前银行卡账号错误");
				return;
			}
			if (activity.newBankNumEdit.getText().toString().equals("")) {
				activity.showToastMessage("银行卡号不能为空");
				return;
			}
			// The new number needs at least 9 characters, so an 8-digit entry is rejected here.
			if (activity.newBankNumEdit.getText().toString().length() < 9) {
				activity.showToastMessage("请输入正确的新银行卡号");
				return;
			}
			// This is exact string equality, so any extra space counts as a mismatch.
			if (!activity.newBankNumEdit.getText().toString()
					.equals(activity.confirmBankNumEdit.getText().toString())) {
				activity.showToastMessage("确认账号和银行账号不一致");
				return;
			}
			if (activity.addressView.getText().toString().equals("")) {
				activity.showToastMessage("请填写所在地");
				return;
			}
			if (activity.bankAddressEdit.getText().toString().equals("")) {
				activity.showToastMessage("请填写开户支行名称");
				return;
			}
			activity.submitBankCard();
			break;
		default:
			break;
		}
	}
}
