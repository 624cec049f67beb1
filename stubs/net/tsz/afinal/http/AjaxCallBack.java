/*
 * Stand-in for afinal 0.5.1's AjaxCallBack (afinal is served by no registry): the callback of FinalHttp,
 * called on the main thread.
 */
package net.tsz.afinal.http;

public class AjaxCallBack<T> {

	public void onStart() {
	}

	/** Download progress: count is the whole length, current what has arrived. */
	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	/** errorNo is the HTTP status, or 0 when no answer came. */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
