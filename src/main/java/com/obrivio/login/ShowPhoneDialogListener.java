package com.obrivio.login;

import android.app.AlertDialog;
import android.view.View;

import com.obrivio.minetia.R;

class ShowPhoneDialogListener implements View.OnClickListener {
	
	final ForgetPwdActivity owner;

		ShowPhoneDialogListener(final ForgetPwdActivity super_) {
			this.owner = super_;
		}

		public void onClick(View v) {
			final View view2 = this.owner.getLayoutInflater().inflate(
					R.layout.phone, null);
			new AlertDialog.Builder(this.owner).setTitle(
					"呼叫...").setView(view2)
					.setPositiveButton("确认", new CallPhoneConfirmListener(this))
					.setNegativeButton("取消", null)
					.show();
		}
	}
