/*
 * Forgot-password link in the pay dialog. It opens PayPwdAuthenticationActivity through the
 * activity's openActivity, unless the tap is a fast double click.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class ForgetPayPwdClickListener
        implements View.OnClickListener {
    final RecommendProjectInfoActivity activity;

    ForgetPayPwdClickListener(RecommendProjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick())
            this.activity.openActivity(PayPwdAuthenticationActivity.class);
    }
}
