/*
 * Opens the full-screen image pager when a cell of the record grid is tapped. It passes the tapped
 * index as "position" and the activity's recordList as "list", so the pager starts on that image.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ImagePreviewItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final RecommendProjectInfoActivity activity;

	ImagePreviewItemClickListener(RecommendProjectInfoActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		Intent intent = new Intent(activity.context, ViewPagerActivity.class);
		intent.putExtra("position", i);
		intent.putStringArrayListExtra("list", activity.recordList);
		activity.startActivity(intent);
	}
}
