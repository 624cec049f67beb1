/*
 * Stand-in for the pull-to-refresh library: the header/footer shown while pulling, with a state line and a last-updated label.
 */
package com.vcyber.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingLayout extends LinearLayout {
	private final TextView stateText;
	private final TextView labelText;
	private final String pullText;
	private final String releaseText;

	/**
	 * Only two text lines are built here, where the library's loading layout also shows an
	 * indicator image and a progress spinner while pulling and refreshing.
	 */
	LoadingLayout(Context context, String pullText, String releaseText) {
		super(context);
		this.pullText = pullText;
		this.releaseText = releaseText;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		stateText = new TextView(context);
		stateText.setTextColor(Color.DKGRAY);
		labelText = new TextView(context);
		labelText.setTextColor(Color.GRAY);
		labelText.setTextSize(12);
		labelText.setVisibility(View.GONE);
		addView(stateText);
		addView(labelText);
	}

	/** Sets the last-updated label under the state line. */
	public void setLastUpdatedLabel(CharSequence label) {
		labelText.setText(label);
		labelText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
	}

	void showPull(boolean pastThreshold) {
		stateText.setText(pastThreshold ? releaseText : pullText);
	}

	void showRefreshing() {
		stateText.setText("正在加载...");
	}
}
