/*
 * Updates the fee label after each edit of the withdraw amount. An empty field shows 0元, and any
 * other text shows the activity's fee field; the typed amount itself is not used in the text.
 */
package com.example.weixin;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入提现金额后显示提现手续费
 */
class WithdrawAmountWatcher implements TextWatcher {
    final TIxianjineActivity activity;

    WithdrawAmountWatcher(TIxianjineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().equals("")) {
            activity.feeView.setText("0元");
        } else {
            activity.feeView.setText(activity.fee + "元");
        }
    }
}
