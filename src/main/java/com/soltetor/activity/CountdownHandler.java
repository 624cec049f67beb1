/*
 * Handles the tick messages (what == 1) from the countdown timer task, lowering the activity's
 * stored remaining time by 1000 per tick and putting the new countdown on the join button until
 * the time runs out.
 */
package com.soltetor.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class CountdownHandler extends Handler {
	final RecommendProjectInfoActivity activity;

	CountdownHandler(RecommendProjectInfoActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		if (message.what == 1) {
			Log.e("\u662F\u5426\u6536\u5230", "tester");
			// residue_time is held as text, so each tick parses it and writes it back as a decimal
			// string. A remaining time of 500 gives -500 here, which stops the timer, sets the
			// fixed label and enables the button. A remaining time of 1000 gives 0 and keeps
			// counting.
			if (Long.parseLong(activity.projectInfo.residue_time.toString()) - (long) 1000 < 0L) {
				activity.countdownTimer.cancel();
				activity.btnJoin.setText("立即参与");
				activity.btnJoin.setClickable(true);
				activity.btnJoin.setEnabled(true);
				return;
			}
			activity.projectInfo.residue_time = (new StringBuilder(String.valueOf(Long.parseLong(activity.projectInfo.residue_time.toString())
					- (long) 1000))).toString();
			activity.btnJoin.setText(activity.formatCountdown(Long.parseLong(activity.projectInfo.residue_time.toString()) - (long) 1000));
		}
	}
}
