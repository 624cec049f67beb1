package com.soltetor.widget.snapscrollview;

import android.content.Context;
import android.view.View;

/**
 * Upper page of a McoySnapPageLayout, an inflated view. The layout moves on to the lower page once
 * the page's McoyScrollView (if any) is scrolled to its bottom, and back once the lower page's
 * scrolling view is at its top.
 */
public class SnapPageHeader implements McoySnapPageLayout.McoySnapPage {

	private final View rootView;

	public SnapPageHeader(Context context, View view) {
		this.rootView = view;
	}

	@Override
	public View getView() {
		return rootView;
	}

	protected View getScrollingView() {
		return McoySnapPageLayout.findScrollingView(rootView, McoyScrollView.class);
	}

	@Override
	public boolean isAtTop() {
		View scrolling = getScrollingView();
		return scrolling == null || McoySnapPageLayout.isAtTop(scrolling);
	}

	@Override
	public boolean isAtBottom() {
		View scrolling = getScrollingView();
		return scrolling == null || McoySnapPageLayout.isAtBottom(scrolling);
	}
}
