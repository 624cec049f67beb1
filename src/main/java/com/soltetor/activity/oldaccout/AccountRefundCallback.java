/*
 * Handles the reply to a refund request from OldAccoutActivity. The raw body is cached under the
 * activity's tag. A non-empty body is parsed for its "info" message, which is shown as a toast,
 * and then the com.soltetor.activity.PersonalCenterActivity action is broadcast.
 */
package com.soltetor.activity.oldaccout;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.soltetor.utils.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AccountRefundCallback extends RequestCallBack<String> {

    final OldAccoutActivity activity;

    AccountRefundCallback(OldAccoutActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
        // Failure only hides the spinner and gives the user no message.
        activity.hideLoading();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
    }

    @Override
    public void onStart()
    {
        activity.showLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseinfo)
    {
        activity.hideLoading();
        // The body is cached before any check, so an empty reply also overwrites the cached entry.
        CacheUtils.put(activity.classTag, responseinfo.result);
        if(!responseinfo.result.equals(""))
        {
            try
            {
                JSONObject jsonobject = new JSONObject(responseinfo.result);
                activity.showToast(jsonobject.getString("info"));
                Intent intent = new Intent("com.soltetor.activity.PersonalCenterActivity");
                // "isfinish" is sent as the string "false", not a boolean, so receivers must read
                // it with getStringExtra.
                intent.putExtra("isfinish", "false");
                activity.sendBroadcast(intent);
                return;
            }
            catch(JSONException jsonexception)
            {
                // A body without "info", or one that is not JSON, ends here with neither a toast
                // nor a broadcast.
                jsonexception.printStackTrace();
                return;
            }
        } else
        {
            return;
        }
    }
}
