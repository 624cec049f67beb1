/*
 * Shows a fixed help page explaining transfers out, with only a title and layout and no listeners
 * or data.
 */
package com.soltetor.activity;

import com.soltetor.R;

/**
 * 日日盈转出详情
 *
 */
public class DayTurnOutExplainActivity extends BaseActivity {

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.regular_explain));
        setContentView(R.layout.helpcenter_trurnout_explain);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initViews() {

    }
}
