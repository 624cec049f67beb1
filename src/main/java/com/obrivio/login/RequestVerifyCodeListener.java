/*
 * Get-code button handler that first checks the phone against the same 11-digit pattern the reset
 * form uses. It starts RequestVerifyCodeTask only when the network is available, and otherwise
 * shows a network-error toast.
 */
package com.obrivio.login;

import android.view.View;

import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

import java.util.regex.Pattern;

class RequestVerifyCodeListener implements View.OnClickListener {
	
	final ForgetPwdTwoActivity owner;

		RequestVerifyCodeListener(final ForgetPwdTwoActivity owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			if (!Pattern.compile("^(13|14|15|18)[0-9]{9}$").matcher(
					this.owner.phoneInput.getText().toString()).matches()) {
				this.owner.showToastMessage(
						"手机号码格式不能确请重新输入");
			} else if (CommonUtils
					.isNetworkAvailable(this.owner.activity)) {
				new RequestVerifyCodeTask(this.owner).execute(new String[0]);
			} else {
				this.owner.showToast(R.string.network_err);
			}
		}
	}
