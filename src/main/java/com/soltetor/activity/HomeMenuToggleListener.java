/*
 * Opens and closes the animated home menu. Each tap either reveals three menu layouts with
 * in-animations, or plays out-animations and hides the layouts a little later. The open/closed
 * state is not stored anywhere; it is read from dayDayLayout's visibility, so all three layouts
 * must change visibility together. The toggle image rotates on each transition.
 */
package com.soltetor.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class HomeMenuToggleListener implements View.OnClickListener {
	private final ImageView toggleImage;
	final HomePageActivity activity;
	
	HomeMenuToggleListener(HomePageActivity activity, ImageView toggleImage) {
		this.activity = activity;
		this.toggleImage = toggleImage;
	}

	@Override
	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick()) {
			// The layouts are made VISIBLE before their in-animations start, so the animations
			// play on views that are shown.
			if (activity.dayDayLayout.getVisibility() == View.INVISIBLE) {
				activity.dayDayLayout.setVisibility(View.VISIBLE);
				activity.recommendLayout.setVisibility(View.VISIBLE);
				activity.activityLayout.setVisibility(View.VISIBLE);

				Animation dayDayAnim = AnimationUtils.loadAnimation(activity.context, R.anim.menu_day_in);
				activity.dayDayLayout.startAnimation(dayDayAnim);

				Animation recommendAnim = AnimationUtils.loadAnimation(activity.context, R.anim.menu_recommend_in);
				activity.recommendLayout.startAnimation(recommendAnim);

				Animation activityAnim = AnimationUtils.loadAnimation(activity.context, R.anim.menu_activity_in);
				activity.activityLayout.startAnimation(activityAnim);

				Animation toggleAnim = AnimationUtils.loadAnimation(activity.context, R.anim.toggle_rotate_open);
				toggleImage.startAnimation(toggleAnim);
			} else {
				Animation dayDayAnim = AnimationUtils.loadAnimation(activity.context, R.anim.menu_day_out);
				activity.dayDayLayout.startAnimation(dayDayAnim);

				Animation recommendAnim = AnimationUtils.loadAnimation(activity.context, R.anim.menu_recommend_out);
				activity.recommendLayout.startAnimation(recommendAnim);

				Animation activityAnim = AnimationUtils.loadAnimation(activity.context, R.anim.menu_activity_out);
				activity.activityLayout.startAnimation(activityAnim);

				Animation toggleAnim = AnimationUtils.loadAnimation(activity.context, R.anim.toggle_rotate_close);
				toggleImage.startAnimation(toggleAnim);

				// 动画结束后隐藏菜单
				Handler mHandler = new Handler();
				mHandler.postDelayed(new HomeMenuHideRunnable(this), 300L);
			}
		}
	}
}
