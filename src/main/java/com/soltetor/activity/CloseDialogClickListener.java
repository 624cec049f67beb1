/*
 * Close button of the activity's pay-password dialog. It dismisses passwordDialog unless
 * CommonUtils flags the tap as a fast double click.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class CloseDialogClickListener
        implements View.OnClickListener {
    final RecommendProjectInfoActivity activity;

    CloseDialogClickListener(RecommendProjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick())
            this.activity.passwordDialog.dismiss();
    }
}
