/*
 * Handles the request that opens the detail screen for DayDayWinActivity. The loading indicator is
 * shown on start and hidden on completion. A successful response's encrypted payload is forwarded
 * to DayDayWinInfoActivity as the "encrypt" extra.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class OpenInfoRequestCallback extends RequestCallBackSub<BaseResult> {
    final DayDayWinActivity activity;

    OpenInfoRequestCallback(DayDayWinActivity activity){
        this.activity=activity;
    }
    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        activity.hideLoading();
        activity.showToast(msg);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
        super.onSuccess(responseInfo);
        activity.hideLoading();
        // The raw payload is stored in the activity's startMoney field as well as being forwarded.
        // An empty payload stops here without a message.
        activity.startMoney = responseInfo.result.getEncrypt();
        CacheUtils.log("", activity.startMoney);
        if (activity.startMoney.equals(""))
            return;
        // Only "001" opens the detail screen. Any other code shows the generic remote-service
        // error string, not the server's ret_msg.
        if (responseInfo.result.ret_code.equals("001")) {
            Intent intent = new Intent(activity.context, DayDayWinInfoActivity.class);
            intent.putExtra("encrypt", activity.startMoney);
            activity.startActivity(intent);
        } else {
            activity.showToast(R.string.errcode_remote_service);
        }
    }
}
