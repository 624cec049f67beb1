/*
 * Opens BondInformatinoActivity for one DayTurnOutAdapter row, passing that row's loan_id as the
 * "loan_id" extra. Clicks for which CommonUtils.isFastDoubleClick returns true are ignored.
 */
package com.soltetor.adapter;

import android.content.Intent;
import android.view.View;

import com.soltetor.activity.BondInformatinoActivity;
import com.soltetor.utils.CommonUtils;

class DetailClickListener implements View.OnClickListener {
	private final int position;
	final DayTurnOutAdapter adapter;
	
	DetailClickListener(DayTurnOutAdapter adapter,int pos) {
		this.adapter = adapter;
		position = pos;
	}
	
	@Override
	public void onClick(View v) {
		if(!CommonUtils.isFastDoubleClick()){
			Intent intent = new Intent(adapter.context,BondInformatinoActivity.class);
			intent.putExtra("loan_id", adapter.dayTurnOutList.get(position).loan_id);
			adapter.context.startActivity(intent);
		}
	}
}
