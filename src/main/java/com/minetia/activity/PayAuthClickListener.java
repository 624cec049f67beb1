/*
 * Drives the bind-bank-card screen. Two fields open picker screens through startActivityForResult,
 * with request code 0 for the bank and 1 for the region. The next button checks six fields, then
 * picks a verification route by idStatus.
 */
package com.minetia.activity;

import android.content.Intent;
import android.view.View;

import com.obrivio.minetia.R;

/**
 * 绑定银行卡页面：选择银行、选择地区、下一步
 */
class PayAuthClickListener implements View.OnClickListener {

	final PayAuthenticationActivity activity;

	PayAuthClickListener(PayAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A fresh Intent is built per click. Only the two picker cases use it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.tv_select_bank:
			intent.setClass(activity.activity, SelectBankActivity.class);
			activity.startActivityForResult(intent, 0);
			break;
		case R.id.tv_address:
			intent.setClass(activity.activity, SetProvinceActivity.class);
			intent.putExtra("province", activity.province);
			activity.startActivityForResult(intent, 1);
			break;
		case R.id.bt_next:
			// Name and ID number are read once up front because they are passed on to
			// verifyRealName or verifyIdCard.
			String name = activity.realNameEdit.getText().toString();
			String cardNo = activity.idCardEdit.getText().toString();
			// Checks stop at the first empty field, so one tap shows at most one toast. Input made
			// only of spaces counts as filled.
			if (name.equals("")) {
				activity.showToastMessage("请输入真实姓名");
			} else if (cardNo.equals("")) {
				activity.showToastMessage("请输入身份证号");
			} else if (activity.bankNameText.getText().toString().equals("")) {
				activity.showToastMessage("请选择银行");
			} else if (activity.bankCardEdit.getText().toString().equals("")) {
				activity.showToastMessage("银行卡号不能为空");
			} else if (activity.addressContentText.getText().toString().equals("")) {
				activity.showToastMessage("请填写所在地");
			} else if (activity.bankBranchEdit.getText().toString().equals("")) {
				activity.showToastMessage("请填写开户支行名称");
			} else if (activity.idStatus.equals("0")) {
				// 未实名认证的先认证，已认证的核对身份证号，通过后都去绑卡
				activity.verifyRealName(activity.uid, name, cardNo);
			} else {
				activity.verifyIdCard(cardNo);
			}
			break;
		default:
			break;
		}
	}
}
