/*
 * Keeps the fund-type wheel in step with changes. Each change stores the third argument j in the
 * activity's selectedFundIndex, sets the wheel to j and gives it a fresh ArrayWheelAdapter over
 * fundTypeLabels built with j.
 */
package com.soltetor.activity;

import com.actionbarsherlock.widget.wheelview.OnWheelChangedListener;
import com.actionbarsherlock.widget.wheelview.WheelView;
import com.actionbarsherlock.widget.wheelview.adapter.ArrayWheelAdapter;

class WheelChangeListener implements OnWheelChangedListener {
	final RecommendProjectInfoActivity activity;
	private final WheelView wheelView;

	WheelChangeListener(RecommendProjectInfoActivity activity, WheelView wheelview) {
		this.activity = activity;
		wheelView = wheelview;
	}

	public void onChanged(WheelView wheelview, int i, int j) {
		activity.selectedFundIndex = j;
		ArrayWheelAdapter arraywheeladapter = new ArrayWheelAdapter<>(activity.context, activity.fundTypeLabels, j);
		wheelView.setCurrentItem(j);
		wheelView.setViewAdapter(arraywheeladapter);
	}
}
