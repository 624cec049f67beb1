/*
 * Opening a notice turns the tapped entry of the activity's notices list into JSON and passes it
 * as the "content" extra to NetNoticeInfoActivity.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.soltetor.entity.NetNotices;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final MinetiaNetNoticeActivity activity;

    NoticeItemClickListener(MinetiaNetNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while no notices are loaded.
        if (activity.notices.size() != 0) {
            Intent intent = new Intent(activity.context, NetNoticeInfoActivity.class);
            // The list index is position minus one, so position 1 maps to the first notice.
            intent.putExtra("content", new Gson().toJson(activity.notices.get(position - 1), NetNotices.class));
            activity.startActivity(intent);
        }
    }
}
