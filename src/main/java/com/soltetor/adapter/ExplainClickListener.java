/*
 * Starts DayTurnOutExplainActivity from the turn-out dialog's explain button, using the adapter's
 * context, unless CommonUtils.isFastDoubleClick returns true.
 */
package com.soltetor.adapter;

import android.content.Intent;
import android.view.View;

import com.soltetor.activity.DayTurnOutExplainActivity;
import com.soltetor.utils.CommonUtils;

class ExplainClickListener implements View.OnClickListener {
	final DayTurnOutAdapter adapter;
	ExplainClickListener(DayTurnOutAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
        if(!CommonUtils.isFastDoubleClick()){
        	Intent intent = new Intent(adapter.context,DayTurnOutExplainActivity.class);
        	adapter.context.startActivity(intent);
        }
	}
}
