/*
 * Screen with two tappable text options that share one click listener, which has to tell them
 * apart by view.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.TextView;

import com.soltetor.R;

public class ModificationPaypwdActivity extends BaseActivity {

    private TextView firstOption;
    private TextView secondOption;
    /**
     * Built by the field initialiser, before initViews runs, so it already exists when
     * bindListeners attaches it.
     */
    View.OnClickListener optionClickListener = new PaypwdModifyClickListener(this);

    @Override
    public void initLayout() {
        setTitle(R.string.string_modify_paypwd);
        setContentView(R.layout.activity_modification_paypwd);
    }

    @Override
    public void initViews() {
        firstOption = (TextView) findViewById(R.id.first_option);
        secondOption = (TextView) findViewById(R.id.second_option);
    }

    @Override
    public void bindListeners() {
        firstOption.setOnClickListener(optionClickListener);
        secondOption.setOnClickListener(optionClickListener);
    }
}
