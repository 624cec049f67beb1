/*
 * Turns a payment-result message into a dialog on the recharge screen. The JSON string in msg.obj
 * is parsed, and the outcome picks both the dialog text and the button listener.
 */
package com.minetia.activity;

import android.os.Handler;
import android.os.Message;

import com.soltetor.utils.pay.BaseHelper;

import org.json.JSONObject;

/**
 * 支付结果：msg.what 为 1，msg.obj 是结果 JSON
 */
class PayMoneyHandler extends Handler {

	final PayMoneyActivity activity;

	PayMoneyHandler(PayMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			JSONObject objContent = BaseHelper.string2JSON((String) msg.obj);
			String retCode = objContent.optString("ret_code");
			String retMsg = objContent.optString("ret_msg");
			// Both must hold. For example, ret_code 0000 with result_pay "Success" passes, but any
			// other ret_code shows ret_msg instead.
			if ("0000".equals(retCode) && "SUCCESS".equalsIgnoreCase(objContent.optString("result_pay"))) {
				BaseHelper.showDialog(activity, "提示", "支付成功", android.R.drawable.ic_dialog_alert,
						activity.confirmListener);
			} else {
				BaseHelper.showDialog(activity, "提示", retMsg, android.R.drawable.ic_dialog_alert,
						activity.cancelListener);
			}
			break;
		default:
			break;
		}
		// Other what values are ignored, and the base handler is called afterwards in every case.
		super.handleMessage(msg);
	}
}
