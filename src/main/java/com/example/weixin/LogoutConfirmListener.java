/*
 * Confirms logout: deletes all stored user rows, resets the main tab, opens the main screen and
 * finishes this one.
 */
package com.example.weixin;

import android.content.DialogInterface;

import com.example.session.UserSession;
import com.minetia.activity.MainActivity;

/**
 * 确定退出登录：清除本地用户信息，回到首页
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final Peoplexinxi activity;

    LogoutConfirmListener(Peoplexinxi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new UserSession(activity).logout();
        // Resets the shared tab index to 0 before the main screen is opened.
        MainActivity.currentTab = 0;
        activity.openActivity(MainActivity.class);
        activity.finish();
    }
}
