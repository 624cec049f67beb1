/*
 * Drives the resend button of the forgot-password verify screen: each tick disables sendCodeView
 * and shows the whole seconds left, and onFinish re-enables it with resend text.
 */
package com.soltetor.activity;

import android.os.CountDownTimer;

class ForgetPwdCountDownTimer extends CountDownTimer {

	final ForgetPwdVerifyActivity activity;

	public ForgetPwdCountDownTimer(ForgetPwdVerifyActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.sendCodeView.setText("重新发送");
		activity.sendCodeView.setClickable(true);
		activity.sendCodeView.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeView.setClickable(false);
		activity.sendCodeView.setEnabled(false);
		// Integer division drops the fraction, so 59,500 ms left shows as 59.
		activity.sendCodeView.setText(millisUntilFinished / 1000+" 秒后重新发送");
	}

}
