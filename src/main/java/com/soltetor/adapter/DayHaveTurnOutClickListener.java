/*
 * Opens BondInformatinoActivity with the loan_id of the record at the captured position, unless
 * CommonUtils reports a fast repeated click. The position is looked up in the adapter's current
 * list at click time.
 */
package com.soltetor.adapter;

import android.content.Intent;
import android.view.View;

import com.soltetor.activity.BondInformatinoActivity;
import com.soltetor.utils.CommonUtils;

class DayHaveTurnOutClickListener implements View.OnClickListener {
	final DayHaveTurnOutAdapter adapter;
	private final int position;

	DayHaveTurnOutClickListener(DayHaveTurnOutAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			Intent intent = new Intent(adapter.context,
					BondInformatinoActivity.class);
			intent.putExtra("loan_id", adapter.turnOuts.get(position).loan_id);
			adapter.context.startActivity(intent);
		}
	}

}
