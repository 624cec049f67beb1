/*
 * Drives the resend button on BindingNewPhoneActivity while a countdown runs. Each tick keeps the
 * button disabled and shows the remaining seconds, and finishing re-enables it with a resend
 * label.
 */
package com.soltetor.activity;

import android.os.CountDownTimer;

class NewPhoneCountdown extends CountDownTimer {
    final BindingNewPhoneActivity activity;

    public NewPhoneCountdown(BindingNewPhoneActivity activity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish()
    {
        activity.sendCodeButton.setText("\u91CD\u65B0\u53D1\u9001");
        activity.sendCodeButton.setClickable(true);
        activity.sendCodeButton.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        activity.sendCodeButton.setClickable(false);
        activity.sendCodeButton.setEnabled(false);
        // Seconds are rounded down by integer division, so 59999 ms left shows as 59.
        activity.sendCodeButton.setText((new StringBuilder(String.valueOf(millisUntilFinished / 1000L))).append(" \u79D2\u540E\u91CD\u65B0\u53D1\u9001").toString());
    }
}
