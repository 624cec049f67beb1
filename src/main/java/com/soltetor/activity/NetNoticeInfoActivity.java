/*
 * Displays a notice passed as JSON in the content intent extra: Gson turns it into NetNotices, and
 * its body is logged and then rendered as HTML in a WebView.
 */
package com.soltetor.activity;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.soltetor.R;
import com.soltetor.entity.NetNotices;
import com.soltetor.utils.CacheUtils;

public class NetNoticeInfoActivity extends BaseActivity {

    private WebView contentWebView;

    private void showNotice() {
        NetNotices netNotices = new NetNotices();
        Gson gson = new Gson();
        netNotices = gson.fromJson(getIntent().getStringExtra("content"), NetNotices.class);
        CacheUtils.log("body", netNotices.getBody());
        // The body is loaded as UTF-8 text/html with empty base and history URLs.
        contentWebView.loadDataWithBaseURL("", netNotices.body, "text/html", "UTF-8", "");
    }

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.string_net_info));
        setContentView(R.layout.activity_net_notice_info);
    }

    @Override
    public void initViews() {
        contentWebView = (WebView) findViewById(R.id.content_web_view);
        showNotice();
    }

    @Override
    public void bindListeners() {

    }
}
