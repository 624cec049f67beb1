/*
 * Loads the funds figure for DayDayWinInfoActivity and shows it in titleText as formatted money.
 * The overlay appears only when the caller passes showLoading, and both outcomes hide it; failures
 * also toast their message.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FundsRequestCallback extends RequestCallBackSub<BaseResult>
{
    final DayDayWinInfoActivity activity;
    /**
     * Checked only in onStart; the result handlers hide the overlay regardless.
     */
    private final boolean showLoading;

    FundsRequestCallback(DayDayWinInfoActivity activity, boolean showLoading)
    {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void onFailure(HttpException error, String message)
    {
        super.onFailure(error, message);
        this.activity.hideLoading();
        this.activity.showToast(message);
    }

    @Override
    public void onStart()
    {
        if (this.showLoading)
            this.activity.showLoading();
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResult> responseInfo)
    {
        super.onSuccess(responseInfo);
        this.activity.hideLoading();
        String encrypt = responseInfo.result.getEncrypt();
        CacheUtils.save(this.activity.classTag, encrypt);
        // Only a non-empty body with ret_code "001" is parsed; any other response is cached and
        // otherwise ignored.
        if ((!encrypt.equals("")) && (responseInfo.result.ret_code.equals("001")))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(encrypt);
                // funds is kept as raw text in interestRate before the title is set, so if
                // getDouble then throws, interestRate is updated but titleText keeps its old
                // value.
                this.activity.interestRate = jsonObject.getString("funds").toString();
                this.activity.titleText.setText(CommonUtils.formatMoney(Double.valueOf(jsonObject.getDouble("funds"))));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
