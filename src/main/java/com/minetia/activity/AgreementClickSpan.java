/*
 * Clickable span that opens MineTiaContract from the payment authentication activity, with flag
 * "3" and the recharge explanation URL as extras.
 */
package com.minetia.activity;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.minetia.commons.ApiUrls;

/**
 * 说明文字中的《充值说明》
 */
class AgreementClickSpan extends ClickableSpan {

	final PayAuthenticationActivity activity;

	AgreementClickSpan(PayAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(activity.activity, MineTiaContract.class);
		intent.putExtra("flag", "3");
		intent.putExtra("url", ApiUrls.RECHARGE_EXPLAIN_URL);
		activity.startActivity(intent);
	}
}
