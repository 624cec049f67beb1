/*
 * Handles the get-code and submit buttons of ForgetPwdVerifyActivity, ignoring fast repeat taps.
 * Both buttons check that the phone field is non-empty and, with spaces removed, passes
 * CommonUtils.isPhoneNumber, and they toast login_phone_error otherwise. Get-code then calls
 * sendVoiceCode, while submit also needs a non-empty code and opens ForgetResetPwdActivity for a
 * result.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class ForgetPwdVerifyClickListener
    implements View.OnClickListener
{
    final ForgetPwdVerifyActivity activity;

    ForgetPwdVerifyClickListener(ForgetPwdVerifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (!CommonUtils.isFastClick())
        {
            switch (view.getId())
            {
            case R.id.getCode:
                // The phone text watcher inserts spaces, so they are stripped before validation;
                // "138 1234 5678" is checked as "13812345678".
                if ((this.activity.mobileInput.getText().toString().equals("")) || (!CommonUtils.isPhoneNumber(this.activity.mobileInput.getText().toString().replace(" ", ""))))
                {
                    this.activity.showToast(R.string.login_phone_error);
                    return;
                }
                this.activity.sendVoiceCode();
                return;
            case R.id.submitBtn:
                if ((this.activity.mobileInput.getText().toString().equals("")) || (!CommonUtils.isPhoneNumber(this.activity.mobileInput.getText().toString().replace(" ", ""))))
                {
                    this.activity.showToast(R.string.login_phone_error);
                    return;
                }
                if ("".equals(this.activity.codeInput.getText().toString()))
                {
                    this.activity.showToast(R.string.register_verification_null);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this.activity.context, ForgetResetPwdActivity.class);
                // The reset screen receives flag "forget", the unspaced mobile number and the code
                // as typed, with request code 0.
                intent.putExtra("flag", "forget");
                intent.putExtra("mobile", this.activity.mobileInput.getText().toString().replace(" ", ""));
                intent.putExtra("auth_code", this.activity.codeInput.getText().toString());
                this.activity.startActivityForResult(intent, 0);
                return;
            default:
                return;
            }
        }
    }
}
