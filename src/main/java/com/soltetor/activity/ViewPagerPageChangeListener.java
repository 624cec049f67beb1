/*
 * Tracks the current image in ViewPagerActivity. On each page selection it stores the index in
 * activity.position and rebuilds the dot indicator with one ImageView per image. The dot at that
 * index is highlighted.
 */
package com.soltetor.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltetor.R;

/**
 * ViewPager页面变化事件监听器
 *
 */
class ViewPagerPageChangeListener implements ViewPager.OnPageChangeListener {
	final ViewPagerActivity activity;

	ViewPagerPageChangeListener(final ViewPagerActivity viewpageractivity) {
		activity = viewpageractivity;
	}

	@Override
	public void onPageSelected(final int position) {
		activity.position = position;
		// Cleared first so repeated selections don't pile up dots. With three images and position
		// 1, the dots read unfocused, focused, unfocused.
		activity.indicatorLayout.removeAllViews();
		for (int i = 0; i < activity.imageList.size(); i++) {
			ImageView imageView = new ImageView(activity.context);
			if (position == i) {
				imageView.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				imageView.setBackgroundResource(R.drawable.page_indicator_unfocused);
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(5, 0, 5, 0);
			activity.indicatorLayout.addView(imageView, layoutParams);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
