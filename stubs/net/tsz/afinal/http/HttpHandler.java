/*
 * Stand-in for afinal 0.5.1's HttpHandler: one request, run by the xUtils stand-in's HttpHandler (its
 * own thread, callbacks on the main thread); stop() ends it and silences its callbacks.
 */
package net.tsz.afinal.http;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class HttpHandler<T> {
	private final String target;
	private final com.lidroid.xutils.http.HttpHandler<T> request;

	public HttpHandler(String method, String url, byte[] body, String target, final AjaxCallBack<T> callBack) {
		this.target = target;
		request = new com.lidroid.xutils.http.HttpHandler<T>(method, url, body, target, new RequestCallBack<T>() {
			@Override
			public void onStart() {
				callBack.onStart();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				callBack.onLoading(total, current);
			}

			@Override
			public void onSuccess(ResponseInfo<T> responseInfo) {
				callBack.onSuccess(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				callBack.onFailure(error.getCause() != null ? error.getCause() : error, error.getExceptionCode(), msg);
			}
		});
	}

	public void start() {
		if (target != null) {
			new File(target).getParentFile().mkdirs();
		}
		request.start();
	}

	public void stop() {
		request.cancel();
	}
}
