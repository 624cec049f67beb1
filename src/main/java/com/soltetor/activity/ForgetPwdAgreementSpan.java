/*
 * Turns a stretch of text into a link for the forgot-password verify screen: a tap goes to the
 * activity's agreement dialog, and drawing uses the link_color resource.
 */
package com.soltetor.activity;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import com.soltetor.R;

/**
 * Clickable span whose click calls showAgreementDialog on the activity.
 */
public class ForgetPwdAgreementSpan extends ClickableSpan{ //继承ClickableSpan类

	String text;
	Context context;

	final ForgetPwdVerifyActivity activity;

	public ForgetPwdAgreementSpan(ForgetPwdVerifyActivity activity,String s,Context context){
		this.activity = activity;
		text = s;
		this.context = context;
	}
	@Override
	public void onClick(View widget) {
		activity.showAgreementDialog();
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// super is not called, so ClickableSpan's default underline is not added here.
		ds.setColor(activity.getResources().getColor(R.color.link_color));
		ds.setShader(null);
	}
}
