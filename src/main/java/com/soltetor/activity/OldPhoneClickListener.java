/*
 * Routes clicks on BindingOldPhoneActivity behind a fast-click guard. The send button asks for a
 * code, and the next button verifies the old phone, but only once the code field is not empty.
 */
package com.soltetor.activity;

import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class OldPhoneClickListener implements android.view.View.OnClickListener {
    final BindingOldPhoneActivity activity;

    OldPhoneClickListener(BindingOldPhoneActivity bindingoldphoneactivity)
    {
        super();
        activity = bindingoldphoneactivity;
    }

    @Override
    public void onClick(View view)
    {
        // Repeated taps inside CommonUtils' fast-click window are dropped before any dispatch.
        if(CommonUtils.isFastClick())
            return;
        switch(view.getId())
        {
        default:
            return;

        case R.id.send_code_button:
            activity.sendAuthCode();
            return;

        case R.id.next_button:
            // Only an exactly empty string is blocked, so whitespace-only input still goes on to
            // verification.
            if(activity.authCodeInput.getText().toString().equals(""))
            {
                activity.showToast("\u9A8C\u8BC1\u7801\u4E0D\u80FD\u4E3A\u7A7A");
                return;
            } else
            {
                activity.verifyOldPhone();
                return;
            }
        }
    }
}
