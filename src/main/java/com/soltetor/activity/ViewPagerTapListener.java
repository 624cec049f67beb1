/*
 * Sends a message with what equal to 1 to the adapter's handler on every tap; ViewPagerHandler
 * treats that code as the signal to finish the viewer.
 */
package com.soltetor.activity;

import android.os.Message;
import android.view.View;

import com.soltetor.widget.imagezoom.OnViewTapListener;

/**
 * 图片点击事件监听器类
 *
 */
class ViewPagerTapListener implements OnViewTapListener {
	final ViewPagerAdapter adapter;

	ViewPagerTapListener(final ViewPagerAdapter viewpageradapter) {
		adapter = viewpageradapter;
	}

	@Override
	public void onTap(View view, float f, float f1) {
		Message msg = Message.obtain();
		msg.what = 1;
		adapter.handler.sendMessage(msg);
	}
}
