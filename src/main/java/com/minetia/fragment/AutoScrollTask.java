/*
 * Advances bannerIndex by one, wrapping to 0 after the last banner (with three banners, 2 becomes
 * 0). It then posts an empty message to the fragment's handler.
 */
package com.minetia.fragment;

/**
 * 定时切换到下一张广告
 */
class AutoScrollTask implements Runnable {

	final HomePageFragment fragment;

	AutoScrollTask(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.bannerIndex = (fragment.bannerIndex + 1) % fragment.bannerViews.size();
		fragment.handler.obtainMessage().sendToTarget();
	}
}
