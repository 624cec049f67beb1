package com.soltetor.widget.snapscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView inside a snap page; the page asks it whether it is scrolled to an end.
 */
public class McoyWebView extends WebView {

	public McoyWebView(Context context) {
		super(context);
	}

	public McoyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public McoyWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isAtTop() {
		return getScrollY() == 0;
	}

	public boolean isAtBottom() {
		return getScrollY() + getHeight() >= (int) (getContentHeight() * getScale());
	}
}
