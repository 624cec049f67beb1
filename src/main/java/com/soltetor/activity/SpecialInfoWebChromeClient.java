/*
 * A WebChromeClient that keeps a SpecialInfoActivity reference. Its onJsAlert only delegates to
 * the default WebChromeClient behaviour.
 */
package com.soltetor.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页Chrome客户端
 *
 */
class SpecialInfoWebChromeClient extends WebChromeClient {
	final SpecialInfoActivity activity;

	SpecialInfoWebChromeClient(SpecialInfoActivity infoActivity) {
		activity = infoActivity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}
}
