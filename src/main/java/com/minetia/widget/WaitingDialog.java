/*
 * Shows a waiting box with a frame animation and an optional message. show() gets the image's
 * AnimationDrawable and starts it, and dismiss() stops it only if show() has set it.
 */
package com.minetia.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrivio.minetia.R;

/**
 * 等待框
 */
public class WaitingDialog extends Dialog {

	ImageView loadingImage;
	TextView messageText;
	AnimationDrawable animation;

	public WaitingDialog(Context context) {
		super(context, R.style.MyProgressDialog);
		setContentView(R.layout.my_progress_dialog);
		loadingImage = (ImageView) findViewById(R.id.item_loading);
		messageText = (TextView) findViewById(R.id.progressMessage);
	}

	public void setMessage(String message) {
		// A null or empty message skips only the visibility change. The text is still set, so an
		// empty message clears the old one.
		if (message != null && !message.equals("")) {
			messageText.setVisibility(View.VISIBLE);
		}
		messageText.setText(message);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (animation != null) {
			animation.stop();
		}
	}

	@Override
	public void show() {
		super.show();
		animation = (AnimationDrawable) loadingImage.getDrawable();
		animation.start();
	}
}
