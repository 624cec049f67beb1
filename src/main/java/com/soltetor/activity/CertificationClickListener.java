/*
 * Validates the real-name form before submitting. The name and then the ID number must each be
 * non-empty once spaces are removed, and the first empty one produces a toast instead of a
 * submission.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class CertificationClickListener implements View.OnClickListener {
    final AutonymCertificationActivity activity;

    CertificationClickListener(AutonymCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isFastDoubleClick = CommonUtils.isFastDoubleClick();
        if (isFastDoubleClick) {
            return;
        } else
            switch (v.getId()) {
                case R.id.submit_button:
                    // Spaces are stripped first, so input of only spaces such as "   " counts as
                    // empty.
                    if (activity.nameInput.getText().toString().replace(" ", "")
                            .equals("")) {
                        activity.showToast("真实姓名不能为空");
                    } else if (activity.idCardInput.getText().toString()
                            .replace(" ", "").equals("")) {
                        activity.showToast("身份证号不能为空");
                    } else {
                        // Reached only when both fields have non-space text.
                        activity.submitCertification();
                    }
                    break;
                default:
                    break;
            }
    }
}
