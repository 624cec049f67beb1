package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

/**
 * Only add_button is handled. Other views and fast repeated clicks do nothing.
 */
class BankCardClickListener implements View.OnClickListener {
	final BankCardActivity activity;
	BankCardClickListener(BankCardActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			switch (v.getId()) {
			case R.id.add_button:
				activity.queryCardStatus();
				break;
			}
		}
	
	}

}
