/*
 * Lets the user pick the API server from five preset entries. Each tap writes the chosen base
 * address both into the text field and into the "service" preference. The field starts out showing
 * ApiUrls.serviceUrl, and this class never saves text typed into it. initViews must find the views
 * before bindListeners attaches this activity as their click handler.
 */
package com.soltetor.activity.debug;

import android.view.View;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.activity.BaseActivity;
import com.soltetor.http.ApiUrls;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.widget.ClearEditText;

public class ServiceActivity extends BaseActivity implements View.OnClickListener {
    private TextView devServerView;
    private TextView lanServerView;
    private TextView localServerView;
    private TextView prodServerView;
    private ClearEditText serverInput;
    private TextView testServerView;

    @Override
    public void bindListeners() {
        // Only the five preset views get the listener; the input field itself is not wired to
        // anything.
        localServerView.setOnClickListener(this);
        lanServerView.setOnClickListener(this);
        testServerView.setOnClickListener(this);
        prodServerView.setOnClickListener(this);
        devServerView.setOnClickListener(this);
    }

    @Override
    public void initLayout() {
        setTitleText("服务器设置");
        setContentView(R.layout.activity_setting_service);
    }

    @Override
    public void initViews() {
        serverInput = ((ClearEditText) findViewById(R.id.setting_service_url));
        localServerView = ((TextView) findViewById(R.id.setting_service_local));
        lanServerView = ((TextView) findViewById(R.id.setting_service_lan));
        devServerView = ((TextView) findViewById(R.id.setting_service_dev));
        testServerView = ((TextView) findViewById(R.id.setting_service_test));
        prodServerView = ((TextView) findViewById(R.id.setting_service_prod));
        // The field starts with the address ApiUrls holds at this moment, not with the value
        // stored under "service".
        serverInput.setText(ApiUrls.serviceUrl);
    }

    // Stores the chosen API server under the "service" preference
    @Override
    public void onClick(View view) {
        // Each case writes the same literal to the field and to the preference, so the two match
        // after a tap. This activity does not update ApiUrls itself, so the choice only matters to
        // code that reads "service" later.
        switch (view.getId()) {
            case R.id.setting_service_local:
            serverInput.setText("http://192.168.1.144:8080/");
            PreferenceUtils.putString("service", "http://192.168.1.144:8080/", this);
            break;
            case R.id.setting_service_dev:
            serverInput.setText("http://192.168.1.31:7080/");
            PreferenceUtils.putString("service", "http://192.168.1.31:7080/", this);
            break;
            case R.id.setting_service_lan:
            serverInput.setText("http://192.168.3.122:8080/");
            PreferenceUtils.putString("service", "http://192.168.3.122:8080/", this);
            break;
            case R.id.setting_service_test:
            serverInput.setText("http://mobiletest.finance.example/");
            PreferenceUtils.putString("service", "http://mobiletest.finance.example/", this);
            break;
            case R.id.setting_service_prod:
            serverInput.setText("http://mobile.finance.example/");
            PreferenceUtils.putString("service", "http://mobile.finance.example/", this);
            break;
            // Taps on any other view change nothing.
            default:
            break;
        }
    }
}
