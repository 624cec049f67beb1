/*
 * Decides where the splash screen leads once message 0 arrives. The help guide comes first while
 * key_is_show_help is true, which is also the default when the key is unset. Otherwise stored user
 * info picks the next screen. A null message or any other code does nothing.
 */
package com.minetia.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.session.UserSession;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.widget.way.pattern.UnlockGesturePasswordActivity;

class WelcomeHandler extends Handler {

	final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg != null) {
			switch (msg.what) {
			case 0:
				// The guide path finishes and breaks inside this if, so the user-info check below
				// runs only once the help flag is false.
				if (PreferenceUtils.getBoolean("key_is_show_help", true,
						activity.activity)) {
					activity.openActivity(GuideHelpActivity.class);
					activity.finish();
					break;
				}
				// No stored user info opens the main screen. A stored user goes to gesture unlock
				// with "renzheng" set to "0". Either way this activity finishes.
				if (new UserSession(activity.getApplicationContext())
						.getUserInfo().isEmpty()) {
					activity.openActivity(MainActivity.class);
					activity.finish();
				} else {
					Intent intent = new Intent(
							activity.getApplicationContext(),
							UnlockGesturePasswordActivity.class);
					intent.putExtra("renzheng", "0");
					activity.startActivity(intent);
					activity.finish();
				}
				break;
			default:
				break;
			}
		}
	}

}
