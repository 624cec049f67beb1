/*
 * Opens MineTiaContract with flag "0" and a URL made by appending the launching intent's in_id
 * extra to CONTRACT_URL. If that extra is absent, string concatenation appends "null".
 */
package com.obrivio.woyaolicai;

import android.content.Intent;
import android.view.View;

import com.minetia.activity.MineTiaContract;
import com.minetia.commons.ApiUrls;

/**
 * 标题栏右侧按钮：查看这笔投资的借款合同
 */
class DownloadClickListener implements View.OnClickListener {

	final Tab_sabActivity activity;

	DownloadClickListener(Tab_sabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MineTiaContract.class);
		intent.putExtra("flag", "0");
		intent.putExtra("url", ApiUrls.CONTRACT_URL + activity.getIntent().getStringExtra("in_id"));
		activity.startActivity(intent);
	}
}
