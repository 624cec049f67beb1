/*
 * Routes away from the splash screen once a message arrives. The guide opens while the
 * key_is_show_help preference is true, which is its default. Otherwise an empty key_uid leads to
 * HomePageActivity, and a stored uid opens the gesture unlock screen. Every branch finishes
 * WelcomeActivity so that back does not return to the splash.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.widget.way.pattern.UnlockGesturePasswordActivity;

/**
 * 启动页Handler
 *
 */
class WelcomeHandler extends Handler {
	final WelcomeActivity activity;

	WelcomeHandler(final WelcomeActivity context) {
		activity = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (null != msg) {
			if (PreferenceUtils.getBoolean("key_is_show_help", true, activity.context)) {
				activity.openActivity(GuideHelpActivity.class);
				activity.finish();
			} else {
				// 判断是否曾经登录
				if (PreferenceUtils.getStringWithDefault("key_uid", activity.context, "").equals("")) {
					activity.openActivity(HomePageActivity.class);
					activity.finish();
				} else {
					// 手势密码界面
					Intent i = new Intent(activity.getApplicationContext(), UnlockGesturePasswordActivity.class);
					i.putExtra("renzheng", "0");
					activity.startActivity(i);
					activity.finish();
				}
			}
		}
	}
}
