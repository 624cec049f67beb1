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
		setPaypwdActivity.submitBtn.setText("重新发送");
		setPaypwdActivity.submitBtn.setClickable(true);
		setPaypwdActivity.submitBtn.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		setPaypwdActivity.submitBtn.setClickable(false);
		setPaypwdActivity.submitBtn.setEnabled(false);
		setPaypwdActivity.submitBtn.setText(millisUntilFinished / 1000L
				+ " 秒后重新发送");
	}
}
