/*
 * Stand-in for afinal 0.5.1's HttpHandler: one request running on its own thread, its callbacks posted to
 * the main thread; stop() ends it and silences its callbacks.
 */
package net.tsz.afinal.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler<T> implements Runnable {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final String method;
	private final String url;
	private final byte[] body;
	private final String target;
	private final AjaxCallBack<T> callBack;
	private volatile boolean stopped;
	private Thread thread;

	public HttpHandler(String method, String url, byte[] body, String target, AjaxCallBack<T> callBack) {
		this.method = method;
		this.url = url;
		this.body = body;
		this.target = target;
		this.callBack = callBack;
	}

	public void start() {
		thread = new Thread(this);
		thread.start();
	}

	public void stop() {
		stopped = true;
		if (thread != null) {
			thread.interrupt();
		}
	}

	private void post(Runnable r) {
		MAIN.post(() -> {
			if (!stopped) {
				r.run();
			}
		});
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		post(callBack::onStart);
		int code = 0;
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
			code = conn.getResponseCode();
			if (code >= 300) {
				throw new IllegalStateException(code + " " + conn.getResponseMessage());
			}
			long total = conn.getContentLengthLong();
			if (target != null) {
				new File(target).getParentFile().mkdirs();
			}
			OutputStream out = target == null ? new ByteArrayOutputStream() : new FileOutputStream(target);
			try (InputStream in = conn.getInputStream()) {
				byte[] buf = new byte[8192];
				long current = 0;
				for (int n; (n = in.read(buf)) > 0 && !stopped;) {
					out.write(buf, 0, n);
					current += n;
					if (target != null) {
						final long done = current;
						post(() -> callBack.onLoading(total > 0 ? total : done, done));
					}
				}
			} finally {
				out.close();
			}
			Object result = target == null ? ((ByteArrayOutputStream) out).toString("UTF-8") : new File(target);
			post(() -> callBack.onSuccess((T) result));
		} catch (Exception e) {
			final int errorNo = code;
			post(() -> callBack.onFailure(e, errorNo, String.valueOf(e.getMessage())));
		}
	}
}
