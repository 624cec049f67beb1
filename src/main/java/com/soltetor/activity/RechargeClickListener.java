/*
 * Checks the entered recharge amount in a fixed order and submits only when every check passes.
 * Each failing check shows its own toast.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class RechargeClickListener implements View.OnClickListener {
    final RechargeAndBindActivity activity;

    RechargeClickListener(RechargeAndBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isFastDoubleClick = CommonUtils.isFastDoubleClick();
        if (isFastDoubleClick) {
            return;
        } else {
            // The order matters: "" and "0" are caught as text, then the minimum of 100, then the
            // format, then the maximum of 50000. For example, "50.5" gets the minimum toast,
            // "60000" gets the maximum toast, and text that fails isValidAmount is also cleared.
            if (activity.amountInput.getText().toString().equals("")) {
                activity.showToast("请输入充值金额！");
            } else if (activity.amountInput.getText().toString().equals("0")) {
                activity.showToast("请输入正确金额！");
            } else if (CommonUtils.isValidAmount(activity.amountInput.getText().toString()) && Double.parseDouble(activity.amountInput.getText().toString()) < 100) {
                activity.showToast("最低充值金额为100元！");
            } else if (!CommonUtils.isValidAmount(activity.amountInput.getText().toString())) {
                activity.showToast("充值金额必须为正数，最多输入两位小数");
                activity.amountInput.setText("");
            } else if (Double.parseDouble(activity.amountInput.getText().toString()) > 50000) {
                activity.showToast("单笔最高充值为5万");
            } else {
                activity.submitRecharge();
            }
        }
    }
}
