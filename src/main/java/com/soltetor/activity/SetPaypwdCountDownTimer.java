/*
 * Counts down on SetPaypwdActivity's send-code button. Each tick disables the button and shows the
 * remaining whole seconds, and onFinish restores it with a resend label. SetPaypwdSendCodeCallBack
 * starts it when the code request returns "001".
 */
package com.soltetor.activity;

import android.os.CountDownTimer;

class SetPaypwdCountDownTimer extends CountDownTimer {
	final SetPaypwdActivity setPaypwdActivity;

	public SetPaypwdCountDownTimer(SetPaypwdActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		setPaypwdActivity = activity;

	}

	@Override
	public void onFinish() {
		setPaypwdActivity.sendCodeBtn.setText("重新发送");
		setPaypwdActivity.sendCodeBtn.setClickable(true);
		setPaypwdActivity.sendCodeBtn.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		setPaypwdActivity.sendCodeBtn.setClickable(false);
		setPaypwdActivity.sendCodeBtn.setEnabled(false);
		setPaypwdActivity.sendCodeBtn.setText(millisUntilFinished / 1000L
				+ " 秒后重新发送");
	}
}
