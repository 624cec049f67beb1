/*
 * Calls the number held in the call_phone string resource and then closes the contact dialog.
 */
package com.soltetor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class MoreCallPhoneListener implements View.OnClickListener {
	final MoreActivity activity;
	private final Dialog dialog;
	
	MoreCallPhoneListener(MoreActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View activity) {
		if (!CommonUtils.isFastDoubleClick()) {
			String PhoneCount = this.activity.getString(R.string.call_phone);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + PhoneCount));
			this.activity.startActivity(intent);
			dialog.dismiss();
		}
	}
}
