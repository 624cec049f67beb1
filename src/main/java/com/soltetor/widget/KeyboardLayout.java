package com.soltetor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that tells its listener when the soft keyboard opens or closes, judged by the layout
 * getting shorter than the tallest height it has had (the window must resize for the keyboard).
 */
public class KeyboardLayout extends RelativeLayout {

	public static final int KEYBOARD_STATE_SHOW = -3;
	public static final int KEYBOARD_STATE_HIDE = -2;
	public static final int KEYBOARD_STATE_INIT = -1;

	private boolean hasInit = false;
	private boolean hasKeyboard = false;
	private int maxHeight;
	private SoftKeyboardListener listener;

	public KeyboardLayout(Context context) {
		super(context);
	}

	public KeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnKeyboardStateListener(SoftKeyboardListener listener) {
		this.listener = listener;
	}

	private void notifyState(int state) {
		if (listener != null) {
			listener.onKeyboardStateChanged(state);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int height = b - t;
		if (!hasInit) {
			hasInit = true;
			maxHeight = height;
			notifyState(KEYBOARD_STATE_INIT);
			return;
		}
		if (height > maxHeight) {
			maxHeight = height;
		}
		if (!hasKeyboard && height < maxHeight) {
			hasKeyboard = true;
			notifyState(KEYBOARD_STATE_SHOW);
		} else if (hasKeyboard && height == maxHeight) {
			hasKeyboard = false;
			notifyState(KEYBOARD_STATE_HIDE);
		}
	}
}
