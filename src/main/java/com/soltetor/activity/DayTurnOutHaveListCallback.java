/*
 * Loads the have-turned-out records of DayTurnOutActivity page by page. The loading overlay goes
 * up in onStart, and success or failure both end the pull refresh and drop it; a failure also
 * toasts its message. Rows in the JSON array body are mapped by Gson to DayHaveTurnOut and
 * appended to haveList, so a restart at page 0 needs haveList cleared beforehand, as the pull and
 * tab listeners do. Page 0 creates a DayHaveTurnOutAdapter, built without the handler the can-list
 * adapter receives; later pages pass the whole list to setTurnOuts.
 */
package com.soltetor.activity;

import android.view.View;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.adapter.DayHaveTurnOutAdapter;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.DayHaveTurnOut;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

class DayTurnOutHaveListCallback extends RequestCallBackSub<BaseResult>
{
    final DayTurnOutActivity activity;

    DayTurnOutHaveListCallback(DayTurnOutActivity activity)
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
        // Caching comes first, so even an empty or non-"001" body replaces what is stored under
        // classTag.
        CacheUtils.save(this.activity.classTag, encrypt);
        if ((!encrypt.equals("")) && (responseInfo.result.ret_code.equals("001")))
        {
            try
            {
                JSONArray jsonArray = new JSONArray(encrypt);
                // An empty page 0 shows the hint adapter and returns, leaving emptyLayout as it
                // was.
                if ((this.activity.page == 0) && (jsonArray.length() == 0))
                {
                    this.activity.listView.setAdapter(new EmptyHintAdapter(this.activity.context, "暂无记录"));
                    return;
                }
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    this.activity.haveList.add(new Gson().fromJson(jsonArray.getString(i), DayHaveTurnOut.class));
                }
                // haveList can be empty here only when a later page brings no rows and nothing was
                // loaded earlier, e.g. a pull-up to page 1 after an empty page 0.
                if (this.activity.haveList.size() == 0)
                {
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                    this.activity.emptyText.setText("您还没有任何转出");
                    return;
                }
                this.activity.emptyLayout.setVisibility(View.GONE);
                if (this.activity.page == 0)
                {
                    this.activity.haveAdapter = new DayHaveTurnOutAdapter(this.activity.context, this.activity.haveList);
                    this.activity.listView.setAdapter(this.activity.haveAdapter);
                    return;
                }
                // The adapter made on page 0 receives the full accumulated list, not just the new
                // page.
                this.activity.haveAdapter.setTurnOuts(this.activity.haveList);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
