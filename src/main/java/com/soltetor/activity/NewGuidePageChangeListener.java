/*
 * Ends NewGuideActivity's guide once the user swipes onto its last image, writing false to
 * key_is_show_day before finishing.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;

import com.soltetor.R;
import com.soltetor.prefs.PreferenceUtils;

class NewGuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final NewGuideActivity activity;
	
	NewGuidePageChangeListener(NewGuideActivity activity) { this.activity = activity; }
	
	// 新页面滑动切换事件
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@SuppressLint("NewApi")
	@Override
	public void onPageSelected(int position) {
		// 滑动到最后一张图片时消失
		if (position == activity.guideImages.length - 1) {
			// 首次打开客户端标志
			PreferenceUtils.putBoolean("key_is_show_day", false, activity.context);
			// 切换动画
			activity.overridePendingTransition(R.anim.guide_close_enter, R.anim.guide_close_exit);
			activity.finish();
		}
	}
}
