/*
 * When a bank row in SelectBankActivity is tapped, returns that row's "content" value to the
 * caller as the "content" extra with RESULT_OK, then closes the screen.
 */
package com.minetia.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minetia.zhifu.Tianjiayinhangka;

import java.util.HashMap;

class BankItemClickListener implements AdapterView.OnItemClickListener {

	final SelectBankActivity activity;

	BankItemClickListener(SelectBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
			long id) {
		Intent intent = new Intent(activity.activity, Tianjiayinhangka.class);
		// The tapped position indexes bankList directly, so bankList must keep the same order as
		// the adapter rows built from it in BankListCallBack.
		HashMap<String, Object> stringMap = (HashMap<String, Object>) activity.bankList
				.get(index);
		intent.putExtra("content", stringMap.get("content").toString());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
