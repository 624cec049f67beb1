/*
 * Handles the result of verifying the old phone's code. A spinner covers the request and the
 * encrypted payload is cached under the activity's tag. A "001" result opens
 * BindingNewPhoneActivity for a result, and any other code shows the server message.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class OldPhoneVerifyCallback extends RequestCallBackSub<BaseResult> {
    final BindingOldPhoneActivity activity;

    OldPhoneVerifyCallback(BindingOldPhoneActivity bindingoldphoneactivity)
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
    public void onSuccess(ResponseInfo<BaseResult> responseinfo)
    {
        super.onSuccess(responseinfo);
        activity.hideLoading();
        try
        {
            String s = responseinfo.result.getEncrypt();
            // The payload is cached before the code is checked, so a failed verification also
            // overwrites the cached value.
            CacheUtils.put(activity.classTag, s);
            if(responseinfo.result.ret_code.equals("001"))
            {
                Intent intent = new Intent();
                intent.setClass(activity.context, com.soltetor.activity.BindingNewPhoneActivity.class);
                intent.putExtra("state", "old");
                // Request code 0 is returned with the started activity's result to this activity.
                activity.startActivityForResult(intent, 0);
                // On success no toast is shown, because this return skips the ret_msg display.
                return;
            }
            activity.showToast(responseinfo.result.ret_msg);
            return;
        }
        catch(Exception exception)
        {
            // A null result or ret_code ends here with only a logged trace and no message to the
            // user.
            exception.printStackTrace();
        }
    }
}
