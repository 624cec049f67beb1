/*
 * Handles clicks on the recharge explanation screen after filtering out fast repeated taps. The
 * continue button goes to AddBankCardActivity only when the agreement box is checked. It forwards
 * money, no_order, merchant_code and call_back_url from this screen's intent and starts the
 * activity for result with request code 1; otherwise it toasts a prompt. The agreement link opens
 * ContractActivity.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class RechargeExplainClickListener implements View.OnClickListener {
    final RechargeExplainActivity activity;

    RechargeExplainClickListener(RechargeExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isFastDoubleClick = CommonUtils.isFastDoubleClick();
        if (isFastDoubleClick) {
            return;
        } else
            switch (v.getId()) {
                case R.id.explain_continue:
                    if (activity.agreeCheckBox.isChecked()) {
                        Intent intent = new Intent(activity.context, AddBankCardActivity.class);
                        // The four extras are copied unchanged from the incoming intent, so a
                        // missing one is passed on as null.
                        intent.putExtra("money", activity.getIntent().getStringExtra("money"));
                        intent.putExtra("no_order", activity.getIntent().getStringExtra("no_order"));
                        intent.putExtra("merchant_code", activity.getIntent().getStringExtra("merchant_code"));
                        intent.putExtra("call_back_url", activity.getIntent().getStringExtra("call_back_url"));
                        activity.startActivityForResult(intent, 1);
                    } else {
                        activity.showToast("确定是否同意此说明");
                    }
                    break;
                case R.id.openAccountAgreement:
                    activity.openActivity(ContractActivity.class);
                    break;
                default:
                    break;
            }
    }
}
