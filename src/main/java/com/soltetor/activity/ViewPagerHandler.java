/*
 * Finishes ViewPagerActivity when a message with what equal to 1 arrives, the code
 * ViewPagerTapListener sends on a tap; other codes are ignored.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * ViewPager处理
 *
 */
@SuppressLint("HandlerLeak")
class ViewPagerHandler extends Handler {
	final ViewPagerActivity activity;

	ViewPagerHandler(final ViewPagerActivity viewpageractivity) {
		activity = viewpageractivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.finish();
		}
	}
}
