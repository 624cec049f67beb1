/*
 * Drives RegisterActivity's send-code button. While the countdown runs, the button is disabled and
 * shows the whole seconds left. When it finishes, the button is re-enabled with a resend label.
 */
package com.soltetor.activity;

import android.os.CountDownTimer;

class RegisterCountDownTimer extends CountDownTimer {
	final RegisterActivity registerActivity;

	public RegisterCountDownTimer(RegisterActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		registerActivity = activity;
	}

	@Override
	public void onFinish() {
		this.registerActivity.sendCodeButton.setText("重新发送");
		this.registerActivity.sendCodeButton.setClickable(true);
		this.registerActivity.sendCodeButton.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		this.registerActivity.sendCodeButton.setClickable(false);
		this.registerActivity.sendCodeButton.setEnabled(false);
		// Integer division truncates, so 59999 ms remaining shows as 59 and the last tick under
		// one second shows 0.
		this.registerActivity.sendCodeButton.setText(millisUntilFinished / 1000L
				+ " 秒后重新发送");
	}
}
