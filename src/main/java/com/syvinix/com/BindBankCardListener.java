/*
 * Positive button of the bind-card prompt: it closes the dialog and opens Tianjiayinhangka,
 * passing the user's uid and a status extra of "0".
 */
package com.syvinix.com;

import android.content.DialogInterface;
import android.content.Intent;

import com.minetia.zhifu.Tianjiayinhangka;

class BindBankCardListener implements android.content.DialogInterface.OnClickListener {
	final CztxActivity activity;

	BindBankCardListener(CztxActivity activity) {
		this.activity = activity;
	}
	// 跳转到添加银行卡页面
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(activity.activity,
				Tianjiayinhangka.class);
		intent.putExtra("status", "0");
		intent.putExtra("uid", activity.uid);
		activity.startActivity(intent);
	}
}
