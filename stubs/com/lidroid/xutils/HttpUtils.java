/*
 * Stand-in for xUtils 2.x HttpUtils, which no registry serves: real HTTP on a background thread,
 * results on the main thread. Only the members the program calls.
 */
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class HttpUtils {

	/** Answers are never cached here, so the expiry is kept only for the caller. */
	private long currentHttpCacheExpiry;

	public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
		currentHttpCacheExpiry = expiry;
		return this;
	}

	public HttpHandler<String> send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
		return send(method, url, null, callBack);
	}

	/** body is form-encoded text, sent only with POST. */
	public HttpHandler<String> send(HttpRequest.HttpMethod method, String url, String body, RequestCallBack<String> callBack) {
		byte[] bytes = method == HttpRequest.HttpMethod.POST ? (body == null ? "" : body).getBytes(StandardCharsets.UTF_8) : null;
		HttpHandler<String> handler = new HttpHandler<String>(method.name(), url, bytes, null, callBack);
		handler.start();
		return handler;
	}

	public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
		HttpHandler<File> handler = new HttpHandler<File>("GET", url, null, target, callBack);
		handler.start();
		return handler;
	}
}
