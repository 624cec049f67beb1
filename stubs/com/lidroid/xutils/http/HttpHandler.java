/*
 * Stand-in for xUtils 2.x: one request running on its own thread; cancel stops its callbacks.
 */
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler<T> extends Thread {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final String method;
	private final String url;
	private final byte[] body;
	private final String target;
	private final RequestCallBack<T> callBack;
	private volatile boolean cancelled;

	public HttpHandler(String method, String url, byte[] body, String target, RequestCallBack<T> callBack) {
		this.method = method;
		this.url = url;
		this.body = body;
		this.target = target;
		this.callBack = callBack;
	}

	public void cancel() {
		cancelled = true;
		interrupt();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	private void post(Runnable r) {
		MAIN.post(() -> {
			if (!cancelled) {
				r.run();
			}
		});
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		post(callBack::onStart);
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod(method);
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body);
				}
			}
			int code = conn.getResponseCode();
			if (code >= 300) {
				throw new HttpException(code, conn.getResponseMessage());
			}
			long total = conn.getContentLengthLong();
			OutputStream out = target == null ? new ByteArrayOutputStream() : new FileOutputStream(target);
			try (InputStream in = conn.getInputStream()) {
				byte[] buf = new byte[8192];
				long current = 0;
				for (int n; (n = in.read(buf)) > 0 && !cancelled;) {
					out.write(buf, 0, n);
					current += n;
					if (target != null) {
						final long done = current;
						// In this stub, progress is posted for every chunk read, with no rate
						// limit. xUtils instead spaces its onLoading calls by the callback's rate.
						post(() -> callBack.onLoading(total > 0 ? total : done, done, false));
					}
				}
			} finally {
				out.close();
			}
			Object result = target == null ? ((ByteArrayOutputStream) out).toString("UTF-8") : new File(target);
			ResponseInfo<T> info = new ResponseInfo<T>((T) result, code);
			post(() -> callBack.onSuccess(info));
		} catch (HttpException e) {
			post(() -> callBack.onFailure(e, e.getMessage()));
		} catch (Exception e) {
			HttpException error = new HttpException(e);
			post(() -> callBack.onFailure(error, String.valueOf(e.getMessage())));
		}
	}
}
