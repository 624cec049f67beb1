/*
 * When the pager settles on a page, records its index in bannerIndex, which HomeSwitchHandler
 * reads. It then shows that page's title and moves the pressed dot from the old page to the new
 * one.
 */
package com.minetia.fragment;

import android.support.v4.view.ViewPager;

import com.obrivio.minetia.R;

/**
 * 广告翻页：更新标题和圆点
 */
class HomePageChangeListener implements ViewPager.OnPageChangeListener {

	final HomePageFragment fragment;
	/**
	 * Page whose dot is pressed; it starts at 0 to match the first page.
	 */
	private int oldPosition = 0;

	HomePageChangeListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		fragment.bannerIndex = position;
		fragment.bannerTitleView.setText(fragment.bannerTitles[position]);
		fragment.dotViews.get(oldPosition).setBackgroundResource(R.drawable.banner_dot_normal);
		fragment.dotViews.get(position).setBackgroundResource(R.drawable.banner_dot_press);
		oldPosition = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
