/*
 * Routes SelectModePwdActivity's two choices. tv_phone opens GetVerfycodeActivity with "type" 1,
 * and tv_original opens PwdFixActivity with "flag" 1. Neither waits for a result, and this screen
 * stays open underneath.
 */
package com.minetia.activity;

import android.content.Intent;
import android.view.View;

import com.minetia.people.PwdFixActivity;
import com.obrivio.minetia.R;

class ModePwdClickListener implements View.OnClickListener {

	final SelectModePwdActivity activity;

	ModePwdClickListener(SelectModePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.tv_phone:
			intent.setClass(activity.activity, GetVerfycodeActivity.class);
			intent.putExtra("type", 1);
			activity.startActivity(intent);
			break;
		case R.id.tv_original:
			intent.setClass(activity.activity, PwdFixActivity.class);
			intent.putExtra("flag", 1);
			activity.startActivity(intent);
			break;

		default:
			break;
		}
	}

}
