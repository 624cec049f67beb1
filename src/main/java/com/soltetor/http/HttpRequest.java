/*
 * Sends an API call. The URL is redirected through ApiUrls.serverUrl, the params JSON is encrypted
 * with EncryptUtils and posted as a form body, and the reply text is turned into cls with Gson
 * before reaching the caller's RequestCallBackSub. Every failure path calls onFailure with a
 * message fit for display, so callers can show msg directly.
 */
package com.soltetor.http;

import android.content.Context;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.EncryptUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 接口请求：参数加密后以表单 POST 到服务器，返回的 JSON 解析成 cls 交给回调。
 * 服务器地址由 ApiUrls.serverUrl 按设置项 service 选定。
 */
public class HttpRequest {

	/**
	 * request, sendRequest and post all forward to send with the same arguments.
	 */
	public static <T extends BaseParser> void request(Context ctx, boolean loading, String url, JSONObject params, Class<T> cls, RequestCallBackSub<T> callBack) {
		send(ctx, url, params, cls, callBack);
	}

	public static <T extends BaseParser> void sendRequest(Context ctx, boolean loading, String url, JSONObject params, Class<T> cls, RequestCallBackSub<T> callBack) {
		send(ctx, url, params, cls, callBack);
	}

	public static <T extends BaseParser> void post(Context ctx, boolean loading, String url, JSONObject params, Class<T> cls, RequestCallBackSub<T> callBack) {
		send(ctx, url, params, cls, callBack);
	}

	private static <T extends BaseParser> void send(Context ctx, String url, JSONObject params, final Class<T> cls, final RequestCallBackSub<T> callBack) {
		url = ApiUrls.serverUrl(ctx, url);
		String body;
		try {
			// The Base64 text can hold +, / and =, so it is URL-encoded. If encryption fails,
			// onFailure runs at once, before onStart and with no network call.
			body = "client_type=1&sign_type=4&sign=1&encrypt=" + URLEncoder.encode(EncryptUtils.encrypt(params.toString()), "UTF-8");
		} catch (Exception e) {
			callBack.onFailure(new HttpException(e), e.getMessage());
			return;
		}
		// Logs the target and the params before encryption.
		CacheUtils.log("HttpRequest", url + " " + params);
		new HttpUtils().send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, url, body, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				callBack.onStart();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				T result;
				try {
					// A body Gson cannot read as cls becomes a failure with a parsing message
					// instead of reaching onSuccess.
					result = new Gson().fromJson(responseInfo.result, cls);
				} catch (Exception e) {
					callBack.onFailure(new HttpException(e), "数据解析错误");
					return;
				}
				// The parsed object is rewrapped with the original HTTP status code.
				callBack.onSuccess(new ResponseInfo<T>(result, responseInfo.statusCode));
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// The library's msg is replaced by a fixed network message; error is passed on
				// unchanged.
				callBack.onFailure(error, "网络连接失败");
			}
		});
	}
}
