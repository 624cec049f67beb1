/*
 * Moves bannerPager to bannerIndex on any message, on the thread whose looper the handler was
 * created on.
 */
package com.minetia.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 在主线程切换到当前广告
 */
class HomeSwitchHandler extends Handler {

	final HomePageFragment fragment;

	HomeSwitchHandler(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.bannerPager.setCurrentItem(fragment.bannerIndex);
	}
}
