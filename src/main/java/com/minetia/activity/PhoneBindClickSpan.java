/*
 * Clickable text span whose tap asks the trade-password screen to send a dynamic password through
 * sendDynamicPassword.
 */
package com.minetia.activity;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 说明文字中的“发送动态密码”
 */
class PhoneBindClickSpan extends ClickableSpan {

	final ModifyTradePwdActivity activity;

	PhoneBindClickSpan(ModifyTradePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		activity.sendDynamicPassword();
	}
}
