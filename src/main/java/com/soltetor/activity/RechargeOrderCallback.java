/*
 * Handles the order-creation step of a recharge. A "001" result stores the order number, merchant
 * code and callback URL from the payload on the activity, then calls loadRechargeInfo. Any other
 * code hides loading and shows the server message in a toast.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONObject;

class RechargeOrderCallback extends RequestCallBackSub<BaseResult> {
    final RechargeAndBindActivity activity;

    RechargeOrderCallback(RechargeAndBindActivity activity) {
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
        activity.showLoading();
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            String trem = responseInfo.result.getEncrypt();
            CacheUtils.logResponse(activity.classTag, trem);
            // On this path the loading indicator stays shown while loadRechargeInfo continues the
            // flow.
            if (responseInfo.result.ret_code.equals("001")) {
                JSONObject object = new JSONObject(trem);
                activity.orderNo = object.getString("no_order");
                activity.orderId = object.getString("merchant_code");
                activity.notifyUrl = object.getString("call_back_url");
                activity.loadRechargeInfo();
            } else {
                activity.hideLoading();
                activity.showToast(responseInfo.result.ret_msg);
            }
        } catch (Exception e) {
            // Parse errors, including a missing key, are only printed.
            e.printStackTrace();
        }
    }
}
