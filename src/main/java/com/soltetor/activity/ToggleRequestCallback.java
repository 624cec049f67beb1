/*
 * Handles a toggle request for DayDayWinActivity. The loading indicator is shown on start and
 * hidden on completion. Whatever the result, the server message is shown. On "001" the screen
 * reloads its data, and a broadcast asks the personal-center screen to refresh without finishing.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class ToggleRequestCallback extends RequestCallBackSub<BaseResult> {
    final DayDayWinActivity activity;
    ToggleRequestCallback(DayDayWinActivity activity){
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
        activity.showLoading();
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
        super.onSuccess(responseInfo);
        activity.hideLoading();
        String jsonStr = responseInfo.result.getEncrypt();
        CacheUtils.log(activity.classTag, jsonStr);
        // ret_msg is shown for both success and failure codes, so the server text is the only
        // feedback on failure.
        activity.showToast(responseInfo.result.ret_msg);
        if (responseInfo.result.ret_code.equals("001")) {
            // The reload runs before the broadcast. The "isfinish" extra is the string "false",
            // not a boolean.
            activity.loadData(false);
            Intent updateNotify = new Intent("com.soltetor.activity.PersonalCenterActivity");
            updateNotify.putExtra("isfinish", "false");
            activity.sendBroadcast(updateNotify);
        }
    }
}
