package com.soltetor.widget;

/**
 * Told by KeyboardLayout when the soft keyboard state changes: KeyboardLayout.KEYBOARD_STATE_INIT (-1)
 * on the first layout, KEYBOARD_STATE_HIDE (-2) and KEYBOARD_STATE_SHOW (-3).
 */
public interface SoftKeyboardListener {

	void onKeyboardStateChanged(int state);
}
