/*
 * Opens the adapter's turn-out dialog for one row, titled with that row's name, unless
 * CommonUtils.isFastDoubleClick returns true.
 */
package com.soltetor.adapter;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class TurnOutClickListener implements View.OnClickListener {
	private final int position;
	final DayTurnOutAdapter adapter;
	
	TurnOutClickListener(DayTurnOutAdapter adapter,int pos) {
		this.adapter = adapter;
		position = pos;
	}
	
	@Override
	public void onClick(View v) {
         if(!CommonUtils.isFastDoubleClick()){
        	 adapter.showTurnOutDialog(position,adapter.dayTurnOutList.get(position).name);
         }
	}
}
