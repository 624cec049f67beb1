/*
 * Dialog button callback that finishes AddBankCardActivity when the dialog calls BtnInterface.
 */
package com.soltetor.activity;

import com.soltetor.utils.pay.DialogBtnInterface;

class FinishActivityCallback implements DialogBtnInterface {
    final AddBankCardActivity activity;
    FinishActivityCallback(AddBankCardActivity activity){
        this.activity=activity;
    }
    public void BtnInterface() {
            activity.finish();
    }
}
