/*
 * Counts down each project's remaining time in the project list, one second per message with what
 * set to 1. CountdownTask posts exactly that message once per second.
 */
package com.soltetor.activity;

import android.os.Handler;
import android.os.Message;

import com.soltetor.entity.ProjectContentInfo;

class ProjectCountdownHandler extends Handler {

	final ProjectListActivity activity;

	ProjectCountdownHandler(ProjectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			for (int i = 0; i < activity.projects.size(); i++) {
				// residue_time is kept as a string of milliseconds, so it is parsed on every tick
				// and written back as text.
				if (Long.parseLong(((ProjectContentInfo) activity.projects.get(i)).residue_time.toString()) > 0) {
					((ProjectContentInfo) activity.projects.get(i)).residue_time = Long.parseLong(((ProjectContentInfo) activity.projects.get(i)).residue_time.toString()) - 1000 + "";
					// The adapter is handed the list again after each change so the rows show the
					// new time.
					activity.projectAdapter.setData(activity.projects);
				}
			}
		}
	}
}
