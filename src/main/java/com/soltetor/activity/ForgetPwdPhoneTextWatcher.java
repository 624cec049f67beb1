/*
 * Formats the phone field of ForgetPwdVerifyActivity as the user types. It compares the length
 * before an edit, kept in retryCount, with the length after, kept in clickCount.
 */
package com.soltetor.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ForgetPwdPhoneTextWatcher
    implements TextWatcher
{
    final ForgetPwdVerifyActivity activity;

    ForgetPwdPhoneTextWatcher(ForgetPwdVerifyActivity activity)
    {
        this.activity = activity;
    }

    // Groups the phone number as "xxx xxxx xxxx" while typing and drops the trailing space while deleting
    @Override
    public void afterTextChanged(Editable editable)
    {
        String text = this.activity.mobileInput.getText().toString();
        this.activity.clickCount = text.length();
        if (this.activity.clickCount > this.activity.retryCount)
        {
            // Growing to 4 or 9 characters puts a space before the last one: "1381" becomes "138
            // 1", and "138 12345" becomes "138 1234 5".
            if ((text.length() == 4) || (text.length() == 9))
            {
                this.activity.mobileInput.setText(new StringBuffer(text).insert(text.length() - 1, " ").toString());
                this.activity.mobileInput.setSelection(this.activity.mobileInput.getText().length());
            }
        }
        else if (text.endsWith(" "))
        {
            // If the text did not grow and ends in a space, that space is cut, e.g. "138 1234 "
            // becomes "138 1234". The setText call re-enters this watcher, which then changes
            // nothing.
            this.activity.mobileInput.setText(new StringBuffer(text).delete(-1 + this.activity.clickCount, this.activity.clickCount).toString());
            this.activity.mobileInput.setSelection(this.activity.mobileInput.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
        this.activity.retryCount = text.length();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }
}
