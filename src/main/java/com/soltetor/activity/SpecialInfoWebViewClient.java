/*
 * Keeps navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true stops the system from handling the link.
 */
package com.soltetor.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页加载客户端
 *
 */
class SpecialInfoWebViewClient extends WebViewClient {
	final SpecialInfoActivity activity;

	SpecialInfoWebViewClient(SpecialInfoActivity infoActivity) {
		activity = infoActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
