/*
 * Calls the activity's requestWithdraw only when the amount field is not empty; an empty field
 * gets a prompt toast and nothing else.
 */
package com.example.weixin;

import android.view.View;

/**
 * 获取提现验证码
 */
class WithdrawClickListener implements View.OnClickListener {
    final TIxianjineActivity activity;

    WithdrawClickListener(TIxianjineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.amountInput.getText().toString().equals("")) {
            activity.showToastMessage("请输入提现金额");
            return;
        }
        activity.requestWithdraw();
    }
}
