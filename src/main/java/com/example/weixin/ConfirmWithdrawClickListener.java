/*
 * Checks the withdraw form in order: amount, trade password, verification code. It toasts a prompt
 * for the first empty field. Otherwise it picks one of two confirmation dialogs by whether the
 * activity's repaid amount is positive.
 */
package com.example.weixin;

import android.view.View;

/**
 * 提现：确认对话框，有回款金额时另行说明
 */
class ConfirmWithdrawClickListener implements View.OnClickListener {
    final TIxianjineActivity activity;

    ConfirmWithdrawClickListener(TIxianjineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.amountInput.getText().toString().equals("")) {
            activity.showToastMessage("请输入提现金额");
        } else if (activity.passwordView.getText().toString().equals("")) {
            activity.showToastMessage("请输入交易密码");
        } else if (activity.codeInput.getText().toString().equals("")) {
            activity.showToastMessage("请输入验证码");
        } else if (Double.parseDouble(activity.repaidAmount) > 0) {
            activity.showRepayWithdrawDialog();
        } else {
            activity.showWithdrawDialog();
        }
    }
}
