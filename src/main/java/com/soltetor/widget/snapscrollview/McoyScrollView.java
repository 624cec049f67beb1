package com.soltetor.widget.snapscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView inside a snap page; the page asks it whether it is scrolled to an end.
 */
public class McoyScrollView extends ScrollView {

	public McoyScrollView(Context context) {
		super(context);
	}

	public McoyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public McoyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isAtTop() {
		return !canScrollVertically(-1);
	}

	public boolean isAtBottom() {
		return !canScrollVertically(1);
	}
}
