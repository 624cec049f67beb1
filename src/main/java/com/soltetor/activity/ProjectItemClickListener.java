/*
 * Opens the detail screen for a tapped project. It passes the loan type as a string and the
 * project serialized to JSON with Gson.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;

class ProjectItemClickListener implements AdapterView.OnItemClickListener {

	final ProjectListActivity activity;

	ProjectItemClickListener(ProjectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent(activity.context, RecommendProjectInfoActivity.class);
		// A null list shows a prompt to refresh and returns before any lookup.
		if (null == activity.projects) {
			activity.showToast("请刷新数据");
			return;
		}
		// An empty list does nothing, so taps with no projects loaded are ignored.
		if (0 != activity.projects.size()) {
			intent.putExtra("loan_type", activity.loanType + "");
			// The project is read at position minus one, offsetting the clicked row by one place
			// in the list.
			intent.putExtra("content", new Gson().toJson((Object) activity.projects.get(position - 1)));
			activity.startActivity(intent);
		}
	}
}
