/*
 * A dialog button callback whose press runs no code.
 */
package com.soltetor.activity;

import com.soltetor.utils.pay.DialogBtnInterface;

class RechargeNoopListener implements DialogBtnInterface {
    final RechargeAndBindActivity activity;

    RechargeNoopListener(RechargeAndBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void BtnInterface() {

    }
}
