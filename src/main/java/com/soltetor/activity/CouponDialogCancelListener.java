/*
 * Cancel button of a coupon dialog. It dismisses the dialog given at construction and ignores fast
 * repeat taps. couponId and the coupon text shown are left unchanged.
 */
package com.soltetor.activity;

import android.app.Dialog;
import android.view.View;

import com.soltetor.utils.CommonUtils;

class CouponDialogCancelListener
        implements View.OnClickListener {
    final RecommendProjectInfoActivity activity;
    private final Dialog dialog;

    CouponDialogCancelListener(RecommendProjectInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick())
            this.dialog.dismiss();
    }
}
