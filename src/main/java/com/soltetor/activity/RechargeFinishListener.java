/*
 * A dialog button callback that finishes the recharge activity when pressed.
 */
package com.soltetor.activity;

import com.soltetor.utils.pay.DialogBtnInterface;

class RechargeFinishListener implements DialogBtnInterface {
    final RechargeAndBindActivity activity;

    RechargeFinishListener(RechargeAndBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void BtnInterface() {
        activity.finish();
    }
}
