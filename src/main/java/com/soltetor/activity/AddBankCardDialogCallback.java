/*
 * Dialog button callback for AddBankCardActivity; BtnInterface has an empty body, so a press runs
 * no code here.
 */
package com.soltetor.activity;

import com.soltetor.utils.pay.DialogBtnInterface;

class AddBankCardDialogCallback
    implements DialogBtnInterface
{
    final AddBankCardActivity activity;

    AddBankCardDialogCallback(AddBankCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void BtnInterface()
    {
    }
}
