/*
 * Click handler that opens GetVerfycodeActivity with an int "type" extra of 0. It uses plain
 * startActivity, so ForgetPwdActivity.onActivityResult is not called for this launch.
 */
package com.obrivio.login;

import android.content.Intent;
import android.view.View;

import com.minetia.activity.GetVerfycodeActivity;

class OpenVerifyCodeListener implements View.OnClickListener {

	final ForgetPwdActivity owner;

		OpenVerifyCodeListener(final ForgetPwdActivity owner) {
		this.owner = owner;
	}

		public void onClick(View v) {
			Intent intent = new Intent(this.owner.activity,
					GetVerfycodeActivity.class);
			intent.putExtra("type", 0);
			this.owner.startActivity(intent);
		}
	}
