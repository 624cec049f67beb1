/*
 * Pager adapter backed directly by the fragment's bannerViews list. The page count is the list's
 * size, and each page object is the view itself.
 */
package com.minetia.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 首页广告图
 */
class HomeBannerAdapter extends PagerAdapter {

	final HomePageFragment fragment;

	HomeBannerAdapter(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.bannerViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the very view it adds.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = fragment.bannerViews.get(position);
		// Views come from the list rather than being inflated, so each is added here and removed
		// again in destroyItem before it can be added back.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
