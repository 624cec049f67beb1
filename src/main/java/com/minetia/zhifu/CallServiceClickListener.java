/*
 * Click handler that opens a confirmation dialog showing a number to call. Confirming hands off to
 * CallServiceConfirmListener, and cancelling only closes the dialog.
 */
package com.minetia.zhifu;

import android.app.AlertDialog;
import android.view.View;

class CallServiceClickListener implements View.OnClickListener {
		
	final Wodeyinhangka owner;
	
		CallServiceClickListener(final Wodeyinhangka owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			new AlertDialog.Builder(this.owner.activity).setTitle(
					"呼叫...").setMessage("4000000000").setPositiveButton(
					"确认", new CallServiceConfirmListener(this)).setNegativeButton("取消",
					null).show();
		}
	}
