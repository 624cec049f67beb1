/*
 * Drives the countdown label on NewphoneActivity's code button, keeping the button disabled while
 * ticks arrive and enabling it again when the timer finishes.
 */
package com.example.soltetor;

import android.os.CountDownTimer;

class NewphoneCountDownTimer extends CountDownTimer{
	final NewphoneActivity activity;

	public NewphoneCountDownTimer(NewphoneActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity=activity;
	}

	@Override
	public void onFinish() {
		activity.getCodeButton.setText("获取验证码");
		activity.getCodeButton.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the remainder; 45300 ms left gives 45.
		long mis = millisUntilFinished / 1000;
		activity.getCodeButton.setEnabled(false);
		activity.getCodeButton.setText("获取验证码(" + mis + ")秒");
		// The first tick can arrive with the full 60000 ms left, giving 60, so the label is held
		// to 59 and never shows 60.
		if (mis == 60) {
			activity.getCodeButton.setText("获取验证码(59)秒");
		}	
	}
}
