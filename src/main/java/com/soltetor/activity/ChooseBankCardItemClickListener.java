/*
 * Returns the tapped bank to the caller. The row position indexes activity.bankList, which is also
 * the list the BankCardAdapter is built from. That entry's name and code go back as "bank_name"
 * and "bank_code" extras with RESULT_OK, and then the picker closes.
 */
package com.soltetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选择银行卡名称点击监听
 */
class ChooseBankCardItemClickListener implements AdapterView.OnItemClickListener{

	final ChooseBankCardActivity activity;

	ChooseBankCardItemClickListener(ChooseBankCardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		String bankName = activity.bankList.get(position).name;
		
		Intent intent = new Intent();
		intent.putExtra("bank_name", bankName);
		intent.putExtra("bank_code", activity.bankList.get(position).code);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
	
}
