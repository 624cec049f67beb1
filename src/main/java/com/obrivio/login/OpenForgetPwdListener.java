/*
 * Click handler that opens ForgetPwdActivity with a plain startActivity, so no result comes back
 * to the login screen.
 */
package com.obrivio.login;

import android.content.Intent;
import android.view.View;

class OpenForgetPwdListener implements View.OnClickListener {
	
	final LoginActivity owner;

		OpenForgetPwdListener(final LoginActivity owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			Intent intent = new Intent(this.owner.getBaseContext(),
					ForgetPwdActivity.class);
			this.owner.startActivity(intent);
		}
	}
