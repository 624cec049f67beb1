/*
 * Every callback is empty, so subclasses override only what they need and their super calls do
 * nothing.
 */
package com.soltetor.http;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 请求回调基类：不显示加载框，也不提示，子类各自处理结果
 */
public class RequestCallBackSub<T> extends RequestCallBack<T> {

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(ResponseInfo<T> responseInfo) {
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
