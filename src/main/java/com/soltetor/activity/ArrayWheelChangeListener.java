/*
 * Wheel-change listener for the coupon picker. When the wheel moves, it stores the new position in
 * the activity's couponIndex, which CouponSelectClickListener later reads. It then moves the wheel
 * to that position and gives it a fresh ArrayWheelAdapter over the same items.
 */
package com.soltetor.activity;

import com.actionbarsherlock.widget.wheelview.OnWheelChangedListener;
import com.actionbarsherlock.widget.wheelview.WheelView;
import com.actionbarsherlock.widget.wheelview.adapter.ArrayWheelAdapter;

class ArrayWheelChangeListener
        implements OnWheelChangedListener {
    final RecommendProjectInfoActivity activity;
    private final String[] items;
    private final WheelView wheelView;

    ArrayWheelChangeListener(RecommendProjectInfoActivity activity, String[] items, WheelView wheelView) {
        this.activity = activity;
        this.items = items;
        this.wheelView = wheelView;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A new adapter is built on every change, with the new position passed as its third
        // argument.
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(this.activity.context, this.items, newValue);
        this.activity.couponIndex = newValue;
        this.wheelView.setCurrentItem(newValue);
        this.wheelView.setViewAdapter(adapter);
    }
}
