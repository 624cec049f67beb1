/*
 * Drives the verification-code button of TIxianjineActivity during a countdown: each tick disables
 * it and shows the seconds left, and finishing restores the original label and enables it again.
 */
package com.example.weixin;

import android.os.CountDownTimer;

/**
 * 倒计时
 */
class CodeCountDownTimer extends CountDownTimer {
    final TIxianjineActivity activity;

    public CodeCountDownTimer(TIxianjineActivity activity, long millisInFuture,
                              long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setText("获取验证码");
        activity.getCodeButton.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long millis = millisUntilFinished / 1000;
        activity.getCodeButton.setEnabled(false);
        activity.getCodeButton.setText("获取验证码(" + millis + ")秒");
        // Integer division can make the first tick read 60, for example 60000 / 1000, and the
        // label then shows 59 instead.
        if (millis == 60) {
            activity.getCodeButton.setText("获取验证码(59)秒");
        }
    }
}
