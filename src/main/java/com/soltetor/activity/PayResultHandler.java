/*
 * Turns the payment SDK's result string into dialogs on the add-bank-card screen. Messages with
 * what set to 1 carry the result as a string in obj, which is parsed to JSON. ret_code and
 * result_pay then decide which dialog and listener are shown. Only a successful payment also sends
 * a broadcast and submits the bank card.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.soltetor.utils.pay.BaseHelper;

import org.json.JSONObject;

class PayResultHandler extends Handler {

	final AddBankCardActivity activity;

	PayResultHandler(AddBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String str = (String) msg.obj;
		JSONObject objContent = null;
		switch (msg.what) {
		case 1:
			// The JSON is parsed only inside this case, so messages with other what values never
			// touch msg.obj beyond the cast above.
			objContent = BaseHelper.string2JSON(str);
			String retCode = objContent.optString("ret_code");
			String retMsg = objContent.optString("ret_msg");
			// Success needs both ret_code "0000" and result_pay "SUCCESS", compared without regard
			// to case.
			if ("0000".equals(retCode)) {
				String result_pay = objContent.optString("result_pay");
				if ("SUCCESS".equalsIgnoreCase(result_pay)) {
					// positiveListener is used only for this case; every other dialog here gets
					// cancelListener.
					BaseHelper.showDialog(activity, "提示", "支付成功", android.R.drawable.ic_dialog_alert, activity.positiveListener);
					Intent intent = new Intent("com.soltetor.activity.PersonalCenterActivity");
					intent.putExtra("isfinish", "false");
					// Sends "isfinish" as the string "false" to PersonalCenterActivity.
					activity.sendBroadcast(intent);
					activity.submitBankCard();
				} else {
					// 支付失败
					BaseHelper.showDialog(activity, "提示", retMsg, android.R.drawable.ic_dialog_alert, activity.cancelListener);
				}
			} else if ("2008".equals(retCode)) {
				// Code "2008" shows a dialog only when result_pay is "PROCESSING"; any other
				// result_pay under this code shows nothing.
				String result_pay = objContent.optString("result_pay");
				if ("PROCESSING".equalsIgnoreCase(result_pay)) {
					BaseHelper.showDialog(activity, "提示", objContent.optString("ret_msg"), android.R.drawable.ic_dialog_alert, activity.cancelListener);
				}
			} else {
				// Every other ret_code shows the server's ret_msg with the cancel listener.
				BaseHelper.showDialog(activity, "提示", retMsg, android.R.drawable.ic_dialog_alert, activity.cancelListener);
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
