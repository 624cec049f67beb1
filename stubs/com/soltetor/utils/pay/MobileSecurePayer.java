/*
 * Stand-in for the pay SDK's secure payer (a pay service that cannot be had): no payment is ever made; the
 * handler is told so with a not-paid result.
 */
package com.soltetor.utils.pay;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileSecurePayer {

	/** Returns whether the pay service exists: it never does. */
	public boolean pay(String order, Handler handler, int what, Activity activity, boolean isTestMode) {
		JSONObject result = new JSONObject();
		try {
			result.put("ret_code", "9999");
			result.put("ret_msg", "支付服务不可用，未支付");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		handler.obtainMessage(what, result.toString()).sendToTarget();
		return false;
	}
}
