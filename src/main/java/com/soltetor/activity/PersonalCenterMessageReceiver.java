/*
 * Handles only broadcasts carrying the personal center's own action. An isfinish extra of "true"
 * closes the activity, and any other value reloads account info through requestAccountInfo(false).
 */
package com.soltetor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PersonalCenterMessageReceiver extends BroadcastReceiver {

    final PersonalCenterActivity centerActivity;

    public PersonalCenterMessageReceiver(PersonalCenterActivity personalCenterActivity) {
        super();
        this.centerActivity = personalCenterActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.soltetor.activity.PersonalCenterActivity".equals(intent.getAction())) {
            // Senders must set the isfinish extra; RechargePayResultHandler sends "false" to ask
            // for a reload.
            if (intent.getStringExtra("isfinish").equals("true")) {
                centerActivity.finish();
            } else {
                centerActivity.requestAccountInfo(false);
            }
        }

    }
}
