/*
 * Opens SpecialDialogActivity with the pendingMessage JSON and hides rightIcon. If pendingMessage
 * is empty or parses to an empty JSON array, it shows a "no activities" toast instead.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;

class HomePageMoreListener implements View.OnClickListener {
	final HomePageActivity activity;

	HomePageMoreListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastDoubleClick()) {
			try {

				if(activity.pendingMessage.equals("")){
					activity.showToast("暂无活动");
					return;
				}
				JSONArray array = new JSONArray(activity.pendingMessage);
				if(array.length()==0){
					activity.showToast("暂无活动");
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			activity.rightIcon.setVisibility(View.GONE);
			Intent intent = new Intent(activity.context,SpecialDialogActivity.class);
			intent.putExtra("datajson", activity.pendingMessage);
			activity.startActivity(intent);

		}
	}
}
