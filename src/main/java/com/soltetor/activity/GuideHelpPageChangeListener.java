/*
 * Rebuilds the guide's dot indicator on each page selection. When the last page is selected, it
 * ends the guide the same way GuideHelpButtonClickListener does. The two scroll callbacks are
 * empty.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltetor.R;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.widget.way.pattern.UnlockGesturePasswordActivity;

class GuideHelpPageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideHelpActivity activity;

	GuideHelpPageChangeListener(GuideHelpActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageScrollStateChanged(int index) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@SuppressLint("NewApi")
	@Override
	public void onPageSelected(int index) {
		// All dots are removed and made again on each selection, so the indicator has one dot per
		// entry in guideImages.
		activity.indicatorLayout.removeAllViews();
		for (int i = 0; i < activity.guideImages.length; i++) {
			ImageView imageview = new ImageView(activity.context);
			imageview.setBackgroundResource(R.drawable.page_point_default);
			if (i == index) {
				imageview.setBackgroundResource(R.drawable.page_point_select);
			}

			// This runs after the selection check, so the last dot shows the skip drawable even
			// when its page is the selected one.
			if(i==activity.guideImages.length-1){
				imageview.setBackgroundResource(com.soltetor.R.drawable.skip);
			}

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(5, 0, 5, 0);
			activity.indicatorLayout.addView(imageview, params);
		}

		// Reaching the last page clears key_is_show_help and leaves the guide: to the home page
		// when no uid is stored, or to the gesture unlock screen otherwise.
		if(index==activity.guideImages.length-1){
			PreferenceUtils.putBoolean("key_is_show_help", false, activity.context);
			if(PreferenceUtils.getStringWithDefault("key_uid", activity.context, "").equals("")){
				activity.openActivity(HomePageActivity.class);
			}else{
				Intent intent = new Intent(activity.context, UnlockGesturePasswordActivity.class);
				intent.putExtra("renzheng", "0");
				activity.startActivity(intent);
				activity.finish();
			}
			activity.overridePendingTransition(R.anim.guide_close_enter, R.anim.guide_close_exit);
			activity.finish();
		}

	}
}
