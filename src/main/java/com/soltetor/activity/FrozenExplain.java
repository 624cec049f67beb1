/*
 * Static explanation screen that sets its title and inflates activity_frozenexplain; it binds no
 * listeners and sets up no views.
 */
package com.soltetor.activity;

import com.soltetor.R;

/**
 * 冻结金额说明
 *
 */
public class FrozenExplain extends BaseActivity {

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.frozen_explain_title));
        setContentView(R.layout.activity_frozenexplain);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initViews() {

    }
}
