/*
 * Turns a payment result message into a dialog on the recharge screen. Only what = 1 is handled,
 * and msg.obj is read as a JSON string for ret_code, ret_msg and result_pay. Code "0000" with
 * result_pay SUCCESS shows a success dialog with confirmListener and broadcasts refreshes to the
 * personal center, day-day-win detail and project detail screens. Other outcomes show ret_msg with
 * cancelListener, except code "2008" without PROCESSING, which shows nothing.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.soltetor.utils.pay.BaseHelper;

import org.json.JSONObject;

class RechargePayResultHandler extends Handler {
    final RechargeAndBindActivity activity;

    RechargePayResultHandler(RechargeAndBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast runs before the switch, so obj must be a String or null for every message.
        String strRet = (String) msg.obj;
        switch (msg.what) {
            case 1: {
                JSONObject objContent = BaseHelper.string2JSON(strRet);
                String retCode = objContent.optString("ret_code");
                String retMsg = objContent.optString("ret_msg");
                if ("0000".equals(retCode)) {
                    String result = objContent.optString("result_pay");
                    if ("SUCCESS".equalsIgnoreCase(result)) {
                        BaseHelper.showDialog(activity, "提示", "支付成功",
                                android.R.drawable.ic_dialog_alert, activity.confirmListener);
                        Intent intent = new Intent("com.soltetor.activity.PersonalCenterActivity");
                        // isfinish "false" makes PersonalCenterMessageReceiver reload account info
                        // instead of finishing.
                        intent.putExtra("isfinish", "false");
                        activity.sendBroadcast(intent);
                        // This action matches DayDayWinInfoMessageReceiver, which reloads through
                        // loadData(false).
                        Intent intent2 = new Intent("com.soltetor.activity.DayDayWinInfoActivity");
                        activity.sendBroadcast(intent2);
                        Intent intent3 = new Intent("com.soltetor.activity.RecommendProjectInfoActivity");
                        activity.sendBroadcast(intent3);

                    } else {
                        BaseHelper.showDialog(activity, "提示", retMsg,
                                android.R.drawable.ic_dialog_alert, activity.cancelListener);
                    }
                } else if ("2008".equals(retCode)) {
                    String result = objContent.optString("result_pay");
                    // A "2008" code with any result_pay other than PROCESSING shows no dialog.
                    if ("PROCESSING".equalsIgnoreCase(result)) {
                        BaseHelper.showDialog(activity, "提示",
                                objContent.optString("ret_msg"),
                                android.R.drawable.ic_dialog_alert, activity.cancelListener);
                    }
                } else {
                    BaseHelper.showDialog(activity, "提示", retMsg,
                            android.R.drawable.ic_dialog_alert, activity.cancelListener);
                }
            }
            break;
        }
        super.handleMessage(msg);
    }
}
