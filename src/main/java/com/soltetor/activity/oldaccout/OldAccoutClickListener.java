/*
 * Dispatches the two buttons of OldAccoutActivity behind a fast-click guard. One opens
 * OldCastProjectActivity, and the other sends the refund request at once, with no confirmation
 * step.
 */
package com.soltetor.activity.oldaccout;

import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class OldAccoutClickListener implements android.view.View.OnClickListener {

    final OldAccoutActivity activity;

    OldAccoutClickListener(OldAccoutActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(CommonUtils.isFastClick())
            return;
        switch(view.getId())
        {
        default:
            return;

        case R.id.cast_project: 
            activity.openActivity(OldCastProjectActivity.class);
            return;

        case R.id.refund: 
            // The refund request reuses the activity's loading spinner through
            // AccountRefundCallback.
            activity.requestRefund();
            break;
        }
    }
}
