/*
 * Click handler that starts RegistActivity with request code 4, so its result reaches
 * LoginActivity.onActivityResult. That method acts only on result code 5.
 */
package com.obrivio.login;

import android.content.Intent;
import android.view.View;

class OpenRegistListener implements View.OnClickListener {
	
	final LoginActivity owner;

		OpenRegistListener(final LoginActivity owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			Intent intent = new Intent(this.owner.getBaseContext(),
					RegistActivity.class);
			this.owner.startActivityForResult(intent, 4);
		}
	}
