/*
 * Loads pages of Bidding rows for DepositsHistoryActivity, appending them to biddingList and
 * showing them through a BiddingAdapter kept in the repayAdapter field. The showLoading flag
 * chosen by the caller decides whether onStart puts up the overlay, and every outcome ends the
 * pull refresh and hides it. Rows accumulate across pages, so biddingList must be cleared before a
 * page-0 request, as the records tab click and the records pull-down do.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.adapter.BiddingAdapter;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.Bidding;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

class DepositsHistoryBiddingCallback extends RequestCallBackSub<BaseResult>
{
    final DepositsHistoryActivity activity;
    /**
     * Read only by onStart; the result handlers hide the overlay whatever its value.
     */
    private final boolean showLoading;

    DepositsHistoryBiddingCallback(DepositsHistoryActivity activity, boolean showLoading)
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
        // Cached under a fixed key rather than classTag, and saved before the body is checked.
        CacheUtils.save("******************BIDDING", encrypt);
        // An empty body does nothing more, while a non-empty body whose ret_code is not "001"
        // shows the network timeout toast.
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
                        this.activity.biddingList.add(new Gson().fromJson(jsonArray.getString(i), Bidding.class));
                    }
                    // Page 0 always gets a new adapter over the whole list, which replaces any
                    // hint adapter set by an earlier empty load.
                    if (this.activity.page == 0)
                    {
                        this.activity.repayAdapter = new BiddingAdapter(this.activity.context, this.activity.biddingList);
                        this.activity.listView.setAdapter(this.activity.repayAdapter);
                        return;
                    }
                    // A later page with rows refreshes the repayAdapter built by page 0.
                    if (jsonArray.length() > 0)
                        this.activity.repayAdapter.setBiddingList(this.activity.biddingList);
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
