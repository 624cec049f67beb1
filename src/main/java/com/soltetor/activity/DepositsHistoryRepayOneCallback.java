/*
 * Loads RepayContentInfo pages for DepositsHistoryActivity into repayList and shows them through a
 * DepositsHistoryAdapter kept in the biddingAdapter field. The adapter is built with the arguments
 * 1, 1, where the sibling callback passes 2, 2. The caller's showLoading flag decides whether
 * onStart raises the overlay, and every outcome ends the pull refresh and hides it. Rows are
 * appended across pages, so repayList must be cleared before a page-0 request, as the bidding and
 * repay tab clicks and the non-records pull-down do.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.adapter.DepositsHistoryAdapter;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.RepayContentInfo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

class DepositsHistoryRepayOneCallback extends RequestCallBackSub<BaseResult>
{
    final DepositsHistoryActivity activity;
    /**
     * Read only by onStart; success and failure both hide the overlay regardless.
     */
    private final boolean showLoading;

    DepositsHistoryRepayOneCallback(DepositsHistoryActivity activity, boolean showLoading)
    {
        this.activity = activity;
        this.showLoading = showLoading;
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
        super.onStart();
        if (this.showLoading)
            this.activity.showLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResult> responseInfo)
    {
        super.onSuccess(responseInfo);
        this.activity.listView.onRefreshComplete();
        this.activity.hideLoading();
        String encrypt = responseInfo.result.getEncrypt();
        // The body is cached under classTag before any check, so empty or rejected responses are
        // stored too.
        CacheUtils.save(this.activity.classTag, encrypt);
        // An empty body stops here silently, while a non-empty one whose ret_code is not "001"
        // shows the network timeout toast instead of being parsed.
        if (!encrypt.equals(""))
        {
            if (responseInfo.result.ret_code.equals("001"))
            {
                try
                {
                    JSONArray jsonArray = new JSONArray(encrypt);
                    // An empty first page shows the hint adapter. An empty later page adds nothing
                    // and leaves the list as it is.
                    if ((this.activity.page == 0) && (jsonArray.length() == 0))
                    {
                        this.activity.listView.setAdapter(new EmptyHintAdapter(this.activity.context, "暂无记录"));
                        return;
                    }
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        this.activity.repayList.add(new Gson().fromJson(jsonArray.getString(i), RepayContentInfo.class));
                    }
                    // Page 0 always builds a new adapter over the full list, replacing a hint
                    // adapter left by an earlier empty load.
                    if (this.activity.page == 0)
                    {
                        this.activity.biddingAdapter = new DepositsHistoryAdapter(this.activity.context, this.activity.repayList, 1, 1);
                        this.activity.listView.setAdapter(this.activity.biddingAdapter);
                        return;
                    }
                    // A later page with rows refreshes the biddingAdapter built by page 0.
                    if (jsonArray.length() > 0)
                        this.activity.biddingAdapter.setRepayList(this.activity.repayList);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                this.activity.showToast(R.string.network_timeout_err);
            }
        }
    }
}
