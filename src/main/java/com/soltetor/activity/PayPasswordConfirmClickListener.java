/*
 * Confirm button of the pay-password dialog. It reads the typed password from the given
 * ClearEditText and passes it to submitInvest.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.utils.CommonUtils;
import com.soltetor.widget.ClearEditText;

class PayPasswordConfirmClickListener
        implements View.OnClickListener {
    final RecommendProjectInfoActivity activity;
    private final ClearEditText editText;

    PayPasswordConfirmClickListener(RecommendProjectInfoActivity activity, ClearEditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            String password = this.editText.getText().toString();
            // An empty password only shows a toast and leaves the dialog open. Any other text,
            // including spaces, is submitted exactly as typed.
            if (password.equals("")) {
                this.activity.showToast("请输入支付密码");
                return;
            }
            this.activity.submitInvest(password);
        }
    }
}
