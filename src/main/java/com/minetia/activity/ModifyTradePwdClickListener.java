/*
 * Validates the trade-password form before submitting. Checks run in a fixed order: old, new,
 * confirm, then equality. Only the first failing check shows a toast, and modifyTradePassword runs
 * only when all of them pass.
 */
package com.minetia.activity;

import android.view.View;

/**
 * 修改交易密码的提交
 */
class ModifyTradePwdClickListener implements View.OnClickListener {

	final ModifyTradePwdActivity activity;

	ModifyTradePwdClickListener(ModifyTradePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.oldPwdEdit.getText().toString().equals("")) {
			// 提示与输入框的提示相同：原始密码或登录密码
			activity.showToastMessage(activity.oldPwdEdit.getHint().toString());
		} else if (activity.newPwdEdit.getText().toString().equals("")) {
			activity.showToastMessage("请输入新密码");
		} else if (activity.confirmPwdEdit.getText().toString().equals("")) {
			activity.showToastMessage("请再次输入新密码");
		} else if (!activity.newPwdEdit.getText().toString().equals(activity.confirmPwdEdit.getText().toString())) {
			activity.showToastMessage("两次新密码输入不一致请重新输入");
		} else {
			activity.modifyTradePassword();
		}
	}
}
