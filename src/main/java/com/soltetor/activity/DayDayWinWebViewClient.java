/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded into the view that
 * asked for it, and returning true stops the system from handling it.
 */
package com.soltetor.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DayDayWinWebViewClient extends WebViewClient
{
    final DayDayWinInfoActivity activity;

    DayDayWinWebViewClient(DayDayWinInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return true;
    }
}
