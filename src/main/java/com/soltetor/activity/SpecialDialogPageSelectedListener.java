/*
 * Redraws the dot indicator under the banner gallery each time the selected item changes. It
 * clears activity.indicatorLayout and adds one ImageView per banner. The selected position gets
 * the focused drawable and every other position gets the unfocused one.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltetor.R;

/**
 * 专区弹出窗图片切换
 *
 */
class SpecialDialogPageSelectedListener implements AdapterView.OnItemSelectedListener {
	final SpecialDialogActivity activity;

	SpecialDialogPageSelectedListener(final SpecialDialogActivity specialdialogactivity) {
		activity = specialdialogactivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
		// Rebuilding from scratch keeps the dot count equal to bannerList.size() at the time of
		// selection.
		activity.indicatorLayout.removeAllViews();
		for (int i = 0; i < activity.bannerList.size(); i++) {
			ImageView imageView = new ImageView(activity);
			if (i == position) {
				imageView.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				imageView.setBackgroundResource(R.drawable.page_indicator_unfocused);
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The margins are plain pixel values, five on the left and five on the right.
			layoutParams.setMargins(5, 0, 5, 0);
			activity.indicatorLayout.addView(imageView, layoutParams);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
