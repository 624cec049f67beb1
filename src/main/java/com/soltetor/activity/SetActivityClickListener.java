/*
 * Dispatches clicks on SetActivity's settings rows to the matching screens after the fast-click
 * guard. Two rows depend on values that SetActivityInfoCallBack stores on the activity. The
 * bank-card row reads userAvatar, which holds cash_password, and the phone row reads authStatus,
 * which holds mobile_status.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;
import com.soltetor.widget.way.pattern.UnlockGesturePasswordActivity;

class SetActivityClickListener implements View.OnClickListener {

	final SetActivity setActivity;

	SetActivityClickListener(SetActivity setActivity2) {
		this.setActivity = setActivity2;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick())
			switch (v.getId()) {
			case R.id.layout_bank_card:
				// A userAvatar of "1" leads to RememberPaymentPwdOrNotActivity; any other value
				// leads to SetPaypwdActivity.
				if (setActivity.userAvatar.equals("1")) {
					Intent intent = new Intent(setActivity.context,
							RememberPaymentPwdOrNotActivity.class);
					setActivity.startActivity(intent);
				} else {
					setActivity.openActivity(SetPaypwdActivity.class);
					break;
				}
				break;

			case R.id.layout_header:
				setActivity.openActivity(AutonymCertificationActivity.class);
				break;

			case R.id.layout_phone:
				Intent intent = new Intent();
				// With authStatus "1", the stored number in userNickname goes to the old-phone
				// screen as phone. Otherwise the new-phone screen receives state "new".
				if (setActivity.authStatus.equals("1")) {
					intent.setClass(setActivity.context,
							BindingOldPhoneActivity.class);
					intent.putExtra("phone", setActivity.userNickname);
				} else {
					intent.setClass(setActivity.context,
							BindingNewPhoneActivity.class);
					intent.putExtra("state", "new");
				}
				setActivity.startActivity(intent);
				break;

			case R.id.layout_change_password:
				setActivity.openActivity(ModifyLoginPwdActivity.class);
				break;

			case R.id.layout_nickname:
				Intent i = new Intent(setActivity.getApplicationContext(),
						UnlockGesturePasswordActivity.class);
				i.putExtra("renzheng", "1");
				setActivity.startActivity(i);
				break;

			case R.id.btn_logout:
				// There is no break here, so control falls into default, which only returns.
				setActivity.showLogoutDialog();

			default:
				return;
			}
	}
}
