/*
 * Opens MineTiaContract with flag "1" and the registration agreement URL from ApiUrls;
 * DownloadClickListener opens the same activity with flag "0".
 */
package com.obrivio.login;

import android.content.Intent;
import android.view.View;

import com.minetia.activity.MineTiaContract;
import com.minetia.commons.ApiUrls;

/**
 * 注册协议
 */
class AgreementClickListener implements View.OnClickListener {

	final RegistActivity owner;

	AgreementClickListener(RegistActivity owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		Intent intent = new Intent(this.owner, MineTiaContract.class);
		intent.putExtra("flag", "1");
		intent.putExtra("url", ApiUrls.REGIST_AGREEMENT_URL);
		this.owner.startActivity(intent);
	}
}
