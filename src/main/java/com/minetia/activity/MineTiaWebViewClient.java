/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true stops any other handler from opening it.
 */
package com.minetia.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MineTiaWebViewClient  extends WebViewClient {

	final MineTiaContract contract;

	MineTiaWebViewClient(MineTiaContract contract) {
		this.contract = contract;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
