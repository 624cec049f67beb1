package com.soltetor.widget.snapscrollview;

import android.content.Context;
import android.view.View;

/**
 * Lower page of a McoySnapPageLayout. The layout goes back to the upper page once the page's
 * McoyScrollView (if any) is scrolled to its top.
 */
public class SnapPageBottom extends SnapPageHeader {

	public SnapPageBottom(Context context, View view) {
		super(context, view);
	}
}
