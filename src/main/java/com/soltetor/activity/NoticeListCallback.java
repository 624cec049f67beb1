/*
 * Handles one page of the notice list request. Each request shows the loading indicator on start,
 * and either outcome hides it and ends the pull-to-refresh animation. On a "001" result the
 * payload is parsed as a JSON array of notices, which are appended to the activity's shared
 * notices list. Page 0 gets a new adapter, and later pages push the grown list into the existing
 * one.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.adapter.NoticeAdapter;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.entity.NetNotices;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

class NoticeListCallback extends RequestCallBackSub<BaseResultNo> {
    final MinetiaNetNoticeActivity activity;

    NoticeListCallback(MinetiaNetNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        activity.hideLoading();
        activity.listView.onRefreshComplete();
        activity.showToast(msg);
    }

    @Override
    public void onStart() {
        activity.showLoading();
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResultNo> responseInfo) {
        super.onSuccess(responseInfo);
        activity.hideLoading();
        activity.listView.onRefreshComplete();
        // termId holds the response payload here; an empty payload shows nothing further.
        activity.termId = responseInfo.result.getEncrypt();
        CacheUtils.logResponse(activity.classTag, activity.termId);
        if (!activity.termId.equals("")) {
            // Any other code shows the login-failed string resource.
            if (responseInfo.result.ret_code.equals("001")) {
                try {
                    JSONArray array = new JSONArray(activity.termId);
                    // An empty first page shows a hint row asking the user to pull down again,
                    // instead of an empty list.
                    if (activity.page == 0 && array.length() == 0) {
                        activity.listView.setAdapter(new EmptyHintAdapter(
                                activity.context, "暂无数据，请下拉重新加载"));
                    } else {
                        for (int i = 0; i < array.length(); i++) {
                            Gson gson = new Gson();
                            activity.notices.add(gson.fromJson(array.getString(i), NetNotices.class));
                        }
                        // Page 0 always gets a fresh NoticeAdapter attached to the list, and later
                        // pages update the adapter created then.
                        if (activity.page == 0) {
                            activity.adapter = new NoticeAdapter(activity.context,
                                    activity.notices);
                            activity.listView.setAdapter(activity.adapter);
                            return;
                        } else {
                            activity.adapter.setNotices(activity.notices);
                        }
                    }
                } catch (JSONException e) {
                    // JSON errors from the array are only printed; notices added before the error
                    // stay in the list.
                    e.printStackTrace();
                }
            } else {
                activity.showToast(R.string.login_failed_try_again);
            }
        }
    }
}
