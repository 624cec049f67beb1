/*
 * Dialog button handler that only dismisses the dialog, and its onClick never reads the stored
 * owner.
 */
package com.minetia.zhifu;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

		final Wodeyinhangka owner;

		DismissDialogListener(final Wodeyinhangka owner) {
			this.owner = owner;
		}

		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}
