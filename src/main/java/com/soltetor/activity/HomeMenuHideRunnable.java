/*
 * Posted by HomeMenuToggleListener when the menu closes, it makes the three menu layouts INVISIBLE
 * once their exit animations have had time to play.
 */
package com.soltetor.activity;

import android.view.View;

class HomeMenuHideRunnable implements Runnable {
	final HomeMenuToggleListener owner;
	
	HomeMenuHideRunnable(HomeMenuToggleListener owner) { this.owner = owner; }
	
	@Override
	public void run() {
		owner.activity.dayDayLayout.setVisibility(View.INVISIBLE);
		owner.activity.recommendLayout.setVisibility(View.INVISIBLE);
		owner.activity.activityLayout.setVisibility(View.INVISIBLE);
	}
}
