/*
 * A ListView that asks its parent to stop intercepting touches when a press starts. It lets the
 * parent intercept again when the press ends or is cancelled. Placed inside a scrolling parent,
 * the list then receives the whole gesture.
 */
package com.minetia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ParentListView extends ListView {

	public ParentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ParentListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Keeps the parent from stealing touches while a gesture on this list is in progress.
	private void setParentInterceptEnabled(boolean enabled) {
		getParent().requestDisallowInterceptTouchEvent(!enabled);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only down, up and cancel change the parent's state; moves leave the request in place
		// until the gesture ends.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setParentInterceptEnabled(false);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setParentInterceptEnabled(true);
			break;
		}
		// After adjusting the parent, the list's own intercept decision is still returned.
		return super.onInterceptTouchEvent(ev);
	}
}
