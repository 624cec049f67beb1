/*
 * Click handler that shows a confirmation dialog built around the phone layout. Confirming runs
 * CallPhoneConfirmListener, and cancelling only closes the dialog.
 */
package com.obrivio.login;

import android.app.AlertDialog;
import android.view.View;

import com.obrivio.minetia.R;

class ShowPhoneDialogListener implements View.OnClickListener {
	
	final ForgetPwdActivity owner;

		ShowPhoneDialogListener(final ForgetPwdActivity owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			// Inflated with a null parent because the dialog supplies its own container for the
			// view.
			final View phoneView = this.owner.getLayoutInflater().inflate(
					R.layout.phone, null);
			new AlertDialog.Builder(this.owner).setTitle(
					"呼叫...").setView(phoneView)
					.setPositiveButton("确认", new CallPhoneConfirmListener(this))
					.setNegativeButton("取消", null)
					.show();
		}
	}
