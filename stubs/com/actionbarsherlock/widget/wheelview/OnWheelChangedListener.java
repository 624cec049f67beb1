/*
 * Stand-in for the wheel widget (not served by any registry): told each time the wheel's current item changes.
 */
package com.actionbarsherlock.widget.wheelview;

public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
