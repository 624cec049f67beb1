/*
 * Dialog button handler that closes the dialog and then starts NameattestationActivity. It passes
 * the owner's uid and a "bs" extra of "1".
 */
package com.minetia.zhifu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.minetia.people.NameattestationActivity;

class GoToNameAttestationListener implements android.content.DialogInterface.OnClickListener {

	final Wodeyinhangka owner;

		GoToNameAttestationListener(final Wodeyinhangka owner) {
		this.owner = owner;
	}

		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			Intent intent = new Intent(this.owner.getApplicationContext(),
					NameattestationActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("uid", this.owner.uid);
			bundle.putString("bs", "1");
			intent.putExtras(bundle);
			// FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
			// context rather than an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.owner.getApplicationContext().startActivity(intent);
		}
	}
