/*
 * Handles the turn-out submit request for DayTurnOutActivity. It shows and hides the loading
 * overlay, ends the pull refresh, and toasts the failure message or the server's ret_msg.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class DayTurnOutSubmitCallback extends RequestCallBackSub<BaseResult>
{
    final DayTurnOutActivity activity;

    DayTurnOutSubmitCallback(DayTurnOutActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String message)
    {
        super.onFailure(error, message);
        this.activity.listView.onRefreshComplete();
        this.activity.hideLoading();
        this.activity.showToast(message);
    }

    @Override
    public void onStart()
    {
        this.activity.showLoading();
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResult> responseInfo)
    {
        super.onSuccess(responseInfo);
        this.activity.listView.onRefreshComplete();
        this.activity.hideLoading();
        String encrypt = responseInfo.result.getEncrypt();
        CacheUtils.save(this.activity.classTag, encrypt);
        // ret_msg is shown for every successful HTTP response, whatever ret_code says.
        this.activity.showToast(responseInfo.result.ret_msg);
        // On "001", the can list is rebuilt from page 0 with a cleared canList, so it comes back
        // from the server rather than being patched locally.
        if (responseInfo.result.ret_code.equals("001"))
        {
            this.activity.page = 0;
            this.activity.canList.clear();
            this.activity.loadCanTurnOutList();
            // Two broadcasts follow, the first carrying isfinish "false", for any receivers
            // registered on those action strings.
            Intent personalCenterIntent = new Intent("com.soltetor.activity.PersonalCenterActivity");
            personalCenterIntent.putExtra("isfinish", "false");
            this.activity.sendBroadcast(personalCenterIntent);
            Intent dayDayWinIntent = new Intent("com.soltetor.activity.DayDayWinActivity");
            this.activity.sendBroadcast(dayDayWinIntent);
        }
    }
}
