/*
 * Stand-in for afinal 0.5.1's FinalHttp (afinal is served by no registry): real HTTP GET, POST and file
 * download on a background thread, results on the main thread. Only the members the code calls.
 */
package net.tsz.afinal;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.HttpHandler;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class FinalHttp {

	public void get(String url, AjaxCallBack<? extends Object> callBack) {
		get(url, null, callBack);
	}

	/** The parameters are appended to the URL. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void get(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
		if (params != null) {
			url = url + (url.contains("?") ? "&" : "?") + params.getParamString();
		}
		new HttpHandler("GET", url, null, null, callBack).start();
	}

	/** The parameters are the form-encoded body. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
		byte[] body = (params == null ? "" : params.getParamString()).getBytes(StandardCharsets.UTF_8);
		new HttpHandler("POST", url, body, null, callBack).start();
	}

	/** Saves the answer to target (its folder is made if missing) and hands over the File. */
	public HttpHandler<File> download(String url, String target, AjaxCallBack<File> callBack) {
		HttpHandler<File> handler = new HttpHandler<File>("GET", url, null, target, callBack);
		handler.start();
		return handler;
	}
}
