/*
 * Shows the email binding layout with its title text set and adds no behaviour beyond
 * BaseActivity.
 */
package com.minetia.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.obrivio.minetia.R;

public class EmailBindingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call stays above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_email_binding);
		((TextView) findViewById(R.id.titlebar)).setText("邮箱验证");
    }
}
