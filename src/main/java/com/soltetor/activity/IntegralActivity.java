/*
 * Shows a static screen: it sets the title from a string resource and inflates its layout, with no
 * views or listeners wired.
 */
package com.soltetor.activity;

import com.soltetor.R;

public class IntegralActivity extends BaseActivity {

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.string_integral_manage));
        setContentView(R.layout.activity_integral);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void bindListeners() {

    }
}
