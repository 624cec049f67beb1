/*
 * Formats the phone field as the user types. It inserts a space when the text grows to 4 or 9
 * characters and deletes a trailing space when the text shrinks. beforeTextChanged stores the old
 * length in remainingSeconds and afterTextChanged stores the new length in timerState, and
 * comparing the two tells growth from deletion.
 */
package com.soltetor.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneNumberTextWatcher implements TextWatcher {
	final RegisterActivity activity;

	PhoneNumberTextWatcher(RegisterActivity registeractivity) {
		activity = registeractivity;
	}

	public void afterTextChanged(Editable editable) {
		String s = activity.phoneInput.getText().toString();
		activity.timerState = s.length();
		if (activity.timerState > activity.remainingSeconds) {
			if (s.length() == 4 || s.length() == 9) {
				// The space goes before the last typed character, so "1381" becomes "138 1".
				// setText re-enters this watcher, but the nested pass sees length 5 or 10, neither
				// 4 nor 9, so it stops.
				activity.phoneInput.setText((new StringBuffer(s)).insert(s.length() - 1, " ").toString());
				activity.phoneInput.setSelection(activity.phoneInput.getText().length());
			}
		} else if (s.endsWith(" ")) {
			activity.phoneInput.setText((new StringBuffer(s)).delete(activity.timerState - 1, activity.timerState).toString());
			activity.phoneInput.setSelection(activity.phoneInput.getText().length());
		}
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
		activity.remainingSeconds = charsequence.length();
	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
