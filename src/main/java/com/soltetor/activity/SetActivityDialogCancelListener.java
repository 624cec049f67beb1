/*
 * Dialog button handler whose only effect, for whichever button fired, is dismissing the dialog it
 * was clicked in.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

class SetActivityDialogCancelListener implements DialogInterface.OnClickListener
{
    final SetActivity setActivity;

    SetActivityDialogCancelListener(SetActivity setActivity2)
    {
    	this.setActivity = setActivity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    	dialog.dismiss();
    }
}
