/*
 * On a broadcast with the project list's own action, restarts the list from scratch: page goes
 * back to 0, projects is emptied, and requestProjects(false) fetches the first page.
 */
package com.soltetor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProjectListMessageReceiver extends BroadcastReceiver {

    final ProjectListActivity activity;

    public ProjectListMessageReceiver(ProjectListActivity projectListActivity) {
        super();
        this.activity = projectListActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.soltetor.activity.ProjectListActivity".equals(intent.getAction())) {
            activity.page = 0;
            activity.projects.clear();
            activity.requestProjects(false);
        }

    }
}
