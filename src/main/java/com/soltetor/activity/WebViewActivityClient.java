/*
 * Links page loading in WebViewActivity to its loading dialog: the dialog shows when a page starts
 * and is dismissed when it finishes. Links load inside the same WebView.
 */
package com.soltetor.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页加载客户端
 *
 */
class WebViewActivityClient extends WebViewClient {
	final WebViewActivity activity;

	WebViewActivityClient(final WebViewActivity webviewactivity) {
		activity = webviewactivity;
	}

	// 网页加载完成时
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.loadingDialog.dismiss();
	}

	// 网页加载开始时
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.loadingDialog.show();
	}

	// 网页重定向
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loadUrl keeps navigation in this view, and onPageStarted then fires
		// again for the new URL.
		view.loadUrl(url);
		return true;
	}
}
