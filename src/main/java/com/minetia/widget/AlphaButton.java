/*
 * Makes a button fade to 70% opacity while pressed and fade back to full when the touch is
 * released, cancelled or lands outside. Each fade lasts 200 ms and keeps its end state through
 * fill-after, so the dimmed look stays until the release animation replaces it.
 */
package com.minetia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

public class AlphaButton extends Button {

	public AlphaButton(Context context) {
		super(context);
	}

	public AlphaButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlphaButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void showPressAnimation() {

		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.7f);
		alphaAnimation.setDuration(200);
		alphaAnimation.setFillAfter(true);
		startAnimation(alphaAnimation);
	}

	private void showReleaseAnimation() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.7f, 1.0f);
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
			// 松开
			showReleaseAnimation();
			break;
		case MotionEvent.ACTION_CANCEL:
			showReleaseAnimation();
			break;
		case MotionEvent.ACTION_OUTSIDE:
			showReleaseAnimation();
			break;
		}

		// The animations only change the look, and the event still goes through normal Button
		// handling, so clicks and pressed states work as usual.
		return super.onTouchEvent(event);
	}
}
