/*
 * Handles the reply to a request for a code sent to the old phone on BindingOldPhoneActivity. A
 * spinner covers the request, the encrypted payload is cached under the activity's tag, and a
 * "001" code starts the resend countdown.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class OldPhoneSendCallback extends RequestCallBackSub<BaseResultNo> {
    final BindingOldPhoneActivity activity;

    OldPhoneSendCallback(BindingOldPhoneActivity bindingoldphoneactivity)
    {
        super();
        activity = bindingoldphoneactivity;
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
        super.onFailure(httpexception, s);
        activity.hideLoading();
        activity.showToast(s);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        activity.showLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResultNo> responseinfo)
    {
        super.onSuccess(responseinfo);
        activity.hideLoading();
        try
        {
            String s = responseinfo.result.getEncrypt();
            // The payload is cached before the code check, so a refused request still overwrites
            // the cached value.
            CacheUtils.put(activity.classTag, s);
            // If ret_code is null this throws, and the catch swallows it, skipping both the timer
            // and the toast.
            if(responseinfo.result.ret_code.equals("001"))
                activity.codeTimer.start();
            // The server message appears whether or not the countdown started.
            activity.showToast(responseinfo.result.ret_msg);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
