/*
 * Logs out from SetActivity's confirm dialog. It broadcasts an isfinish flag on the action named
 * after PersonalCenterActivity, removes key_uid from preferences, opens LoginPwdActivity with bs
 * set to "2", and finishes SetActivity.
 */
package com.soltetor.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.soltetor.prefs.PreferenceUtils;

class SetActivityLogoutListener implements DialogInterface.OnClickListener {

	final SetActivity setActivity;

	SetActivityLogoutListener(SetActivity setActivity2) {
		this.setActivity = setActivity2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent("com.soltetor.activity.PersonalCenterActivity");
		intent.putExtra("isfinish", "true");
        setActivity.sendBroadcast(intent);
		PreferenceUtils.remove("key_uid",
				setActivity.context);
		Intent intent2 = new Intent(setActivity.context, LoginPwdActivity.class);
		intent2.putExtra("bs", "2");
		setActivity.startActivity(intent2);
		setActivity.finish();
	}
}
