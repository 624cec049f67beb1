/*
 * Countdown that disables the owner's get-code button and shows the remaining seconds on each
 * tick. onFinish restores the button's label and enables it again.
 */
package com.obrivio.login;

import android.os.CountDownTimer;

class VerifyCodeCountDown extends CountDownTimer {
	
	final ForgetPwdTwoActivity owner;
	
		public VerifyCodeCountDown(final ForgetPwdTwoActivity owner, long millisInFuture,
				long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.owner = owner;
		}

		public void onFinish() {
			this.owner.getCodeButton.setText("获取验证码");
			this.owner.getCodeButton.setEnabled(true);
		}

		public void onTick(long millisUntilFinished) {
			long sec = millisUntilFinished / 1000L;
			this.owner.getCodeButton.setEnabled(false);
			this.owner.getCodeButton.setText("获取验证码(" + sec + ")秒");
			// The division truncates, so 59999 ms gives 59. Only a full 60000 ms gives 60, which
			// is then shown as 59.
			if (sec == 60L)
				this.owner.getCodeButton.setText("获取验证码(59)秒");
		}
	}
