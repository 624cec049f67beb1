/*
 * Handles the response that decides how a recharge is paid. Code "002" opens
 * RechargeExplainActivity for a result with request code 1, passing the amount and the order
 * details stored by the order step. Code "001" reads card_no from the payload, builds the pay
 * order, turns it into JSON and hands it to MobileSecurePayer with the activity's handler. Other
 * codes show the server message in a toast.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.pay.BaseHelper;
import com.soltetor.utils.pay.MobileSecurePayer;

import org.json.JSONException;
import org.json.JSONObject;

class RechargePayCallback extends RequestCallBackSub<BaseResult> {
    final RechargeAndBindActivity activity;

    RechargePayCallback(RechargeAndBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        activity.hideLoading();
        activity.showToast(msg);
    }

    @Override
    public void onStart() {
        // Unlike the other callbacks, onStart shows no loading indicator, while both outcomes
        // still hide it.
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
        super.onSuccess(responseInfo);
        activity.hideLoading();
        String trem = responseInfo.result.getEncrypt();
        CacheUtils.logResponse(activity.classTag, trem);
        if (responseInfo.result.ret_code.equals("002")) {
            Intent intent = new Intent(activity.context, RechargeExplainActivity.class);
            intent.putExtra("money", activity.amountInput.getText().toString());
            intent.putExtra("no_order", activity.orderNo);
            intent.putExtra("merchant_code", activity.orderId);
            intent.putExtra("call_back_url", activity.notifyUrl);
            activity.startActivityForResult(intent, 1);
        } else if (responseInfo.result.ret_code.equals("001")) {
            if (!trem.equals("")) {
                try {
                    JSONObject object = new JSONObject(trem);
                    // If card_no cannot be read, the error is only printed and payment still
                    // starts with the previous cardNo.
                    activity.cardNo = object.getString("card_no");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String data = BaseHelper.toJSONString(activity.buildPayOrder());
                CacheUtils.log(activity.classTag, data);
                final boolean isMobile_spExist = new MobileSecurePayer().pay(data,
                        activity.handler, 1, activity, false);
                // The boolean returned by pay is only logged.
                CacheUtils.log(activity.classTag, String.valueOf(isMobile_spExist));
            } else {
                activity.showToast(R.string.login_failed_try_again);
            }
        } else {
            activity.showToast(responseInfo.result.ret_msg);
        }
    }
}
