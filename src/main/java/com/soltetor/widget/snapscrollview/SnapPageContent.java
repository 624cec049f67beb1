package com.soltetor.widget.snapscrollview;

import android.content.Context;
import android.view.View;

/**
 * Lower page of a McoySnapPageLayout with two tabs: the detail tab scrolls in a McoyWebView, the
 * list tabs in a McoyScrollView. The page starts on the detail tab.
 */
public class SnapPageContent extends SnapPageBottom {

	private boolean showDetail = true;

	public SnapPageContent(Context context, View view) {
		super(context, view);
	}

	public void switchToDetail() {
		showDetail = true;
	}

	public void switchToList() {
		showDetail = false;
	}

	@Override
	protected View getScrollingView() {
		return McoySnapPageLayout.findScrollingView(getView(), showDetail ? McoyWebView.class : McoyScrollView.class);
	}
}
