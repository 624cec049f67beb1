/*
 * Fades to half opacity on touch down and back to full on release or cancel, using 200 ms alpha
 * animations. Each animation starts from fixed values, not the current alpha. Touch handling is
 * otherwise left to ImageView.
 */
package com.soltetor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * ImageView that dims while it is pressed.
 */
public class AlphaImageView extends ImageView {

	public AlphaImageView(Context context) {
		super(context);
	}

	public AlphaImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlphaImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void showPressAnimation() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
		alphaAnimation.setDuration(200);
		// Fill-after keeps the end alpha once the animation stops; without it the view would snap
		// back.
		alphaAnimation.setFillAfter(true);
		startAnimation(alphaAnimation);
	}

	private void showReleaseAnimation() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
		alphaAnimation.setDuration(200);
		alphaAnimation.setFillAfter(true);
		startAnimation(alphaAnimation);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 按下
			showPressAnimation();
			break;
		case MotionEvent.ACTION_UP:
		// Cancel also restores it, so a gesture taken over by a parent does not leave the view
		// dimmed.
		case MotionEvent.ACTION_CANCEL:
			// 松开
			showReleaseAnimation();
			break;
		}
		// Returning the superclass result keeps normal click handling.
		return super.onTouchEvent(event);
	}
}
