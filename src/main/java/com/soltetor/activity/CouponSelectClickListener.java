/*
 * Confirm button of the coupon wheel dialog. It takes the JSONArray entry at the activity's
 * couponIndex, shows its "explain" text in tvPayBalanceDialog and stores its "coupon_id" as
 * couponId.
 */
package com.soltetor.activity;

import android.app.Dialog;
import android.view.View;

import com.soltetor.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;

class CouponSelectClickListener
        implements View.OnClickListener {
    final RecommendProjectInfoActivity activity;
    private final JSONArray array;
    private final Dialog dialog;

    CouponSelectClickListener(RecommendProjectInfoActivity activity, JSONArray array, Dialog dialog) {
        this.activity = activity;
        this.array = array;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            try {
                // optString gives an empty string for a missing key. An index outside the array
                // throws JSONException, which is printed. The dialog is dismissed in both cases.
                this.activity.tvPayBalanceDialog.setText(this.array.getJSONObject(this.activity.couponIndex).optString("explain"));
                this.activity.couponId = this.array.getJSONObject(this.activity.couponIndex).optString("coupon_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.dialog.dismiss();
        }
    }
}
