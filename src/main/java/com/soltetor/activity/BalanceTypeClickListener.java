/*
 * Confirm button of the fund-type dialog. It reads the "type" of the fundTypeData entry at
 * selectedFundIndex, stores it as payMode and labels tvPayCoupon to match, then dismisses the
 * dialog.
 */
package com.soltetor.activity;

import android.app.Dialog;
import android.view.View;

import com.soltetor.utils.CommonUtils;

import java.util.HashMap;

class BalanceTypeClickListener
        implements View.OnClickListener {
    final RecommendProjectInfoActivity activity;
    private final Dialog dialog;

    BalanceTypeClickListener(RecommendProjectInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            this.activity.payMode = ((HashMap) this.activity.fundTypeData.get(this.activity.selectedFundIndex)).get("type").toString();
            // Types 1, 2 and 3 each set their own label, and any other number leaves the label as
            // it was. A non-numeric type throws NumberFormatException, so the dialog is not
            // dismissed.
            switch (Integer.parseInt(((HashMap) this.activity.fundTypeData.get(this.activity.selectedFundIndex)).get("type").toString())) {
                case 1:
                    this.activity.tvPayCoupon.setText("日日盈余额");
                    break;
                case 2:
                    this.activity.tvPayCoupon.setText("账户余额");
                    break;
                case 3:
                    this.activity.tvPayCoupon.setText("体验金");
                    break;
                default:
                    break;
            }
            this.dialog.dismiss();
        }
    }
}
