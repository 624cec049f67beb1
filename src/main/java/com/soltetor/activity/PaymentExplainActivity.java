/*
 * Static screen that sets a fixed title text and inflates its layout; nothing is wired.
 */
package com.soltetor.activity;

import com.soltetor.R;

public class PaymentExplainActivity extends BaseActivity {

    @Override
    public void initLayout() {
        setTitleText("付款方式说明");
        setContentView(R.layout.activity_payment_explain);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void bindListeners() {

    }
}
