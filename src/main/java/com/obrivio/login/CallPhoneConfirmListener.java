/*
 * Positive button of the phone dialog: starts ACTION_DIAL with the hotline through owner.owner,
 * the object held as owner by the ShowPhoneDialogListener that created this listener.
 */
package com.obrivio.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打客服电话
 */
class CallPhoneConfirmListener implements DialogInterface.OnClickListener {

	final ShowPhoneDialogListener owner;

	CallPhoneConfirmListener(ShowPhoneDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.owner.owner.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
	}
}
