/*
 * Maps the checked state of a compound button to WithdrawActivity.withdrawType: checked sets 2 and
 * unchecked sets 1.
 */
package com.soltetor.activity;

import android.widget.CompoundButton;

class WithdrawTypeListener implements CompoundButton.OnCheckedChangeListener {
	final WithdrawActivity activity;
	WithdrawTypeListener(WithdrawActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked==true){
			activity.withdrawType=2;
		}else{
			activity.withdrawType=1;
		}
	}

}
