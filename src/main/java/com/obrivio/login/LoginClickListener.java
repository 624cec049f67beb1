/*
 * Login button handler that calls owner.login only when both the username and the password are
 * non-empty. Otherwise it toasts which field is empty.
 */
package com.obrivio.login;

import android.view.View;
import android.widget.Toast;

class LoginClickListener implements View.OnClickListener {
	
	final LoginActivity owner;

		LoginClickListener(final LoginActivity owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			if (this.owner.usernameInput.getText().toString().equals("")
					|| this.owner.passwordInput.getText().toString().equals(
							"")) {
				// Here at least one field is empty. A filled username means the password is empty,
				// a filled password means the username is empty, and otherwise both are.
				if (!this.owner.usernameInput.getText().toString().equals(
						"")) {
					Toast.makeText(this.owner.getApplicationContext(),
							"密码不能为空", Toast.LENGTH_SHORT).show();
				} else if (!this.owner.passwordInput.getText().toString()
						.equals("")) {
					Toast.makeText(this.owner.getApplicationContext(),
							"Email不能为空", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this.owner.getApplicationContext(),
							"账号和密码不能为空", Toast.LENGTH_SHORT).show();
				}
			} else {
				this.owner.login();
			}
		}
	}
