/*
 * Moves the project detail layout when the soft keyboard changes state. It switches on the int
 * state passed in by SoftKeyboardListener.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;
import com.soltetor.widget.SoftKeyboardListener;

class ProjectLayoutListener implements SoftKeyboardListener {
    final RecommendProjectInfoActivity activity;

    ProjectLayoutListener(RecommendProjectInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * NewApi is suppressed because View.setY needs API level 11.
     */
    @Override
    @SuppressLint({"NewApi"})
    public void onKeyboardStateChanged(int state) {
        switch (state) {
            // State -3 hides the invest tip and lifts layoutProjectInfo above the top by its
            // height plus 20dp, then pins the action layout at y 0. For example, a 300px layout
            // with 20dp equal to 40px moves to y -340.
            case -3:
                this.activity.tvInvestTip.setVisibility(View.INVISIBLE);
                this.activity.layoutProjectInfo.setY(-(this.activity.layoutProjectInfo.getHeight() + CommonUtils.dip2px(this.activity.context, 20.0F)));
                this.activity.snapPageTop.getView().findViewById(R.id.layout_projectinfo_action).setY(0.0F);
                return;
            // State -2 puts layoutProjectInfo back at 20dp and places the action layout just below
            // it. State -1 only shows the tip, and any other state changes nothing.
            case -2:
                this.activity.tvInvestTip.setVisibility(View.VISIBLE);
                this.activity.layoutProjectInfo.setY(CommonUtils.dip2px(this.activity.context, 20.0F));
                this.activity.snapPageTop.getView().findViewById(R.id.layout_projectinfo_action).setY(this.activity.layoutProjectInfo.getHeight() + CommonUtils.dip2px(this.activity.context, 20.0F));
                return;
            case -1:
                this.activity.tvInvestTip.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
