/*
 * Positive button of the service-call dialog: starts ACTION_DIAL with the hotline through
 * owner.owner, the object held as owner by the CallServiceClickListener that built this listener.
 */
package com.minetia.zhifu;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打客服电话
 */
class CallServiceConfirmListener implements DialogInterface.OnClickListener {

	final CallServiceClickListener owner;

	CallServiceConfirmListener(CallServiceClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.owner.owner.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
	}
}
