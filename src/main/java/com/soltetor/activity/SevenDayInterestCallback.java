/*
 * Fills DayDayWinActivity's summary views and chart data from the account-summary response. The
 * indicator appears only when the constructor flag is true, while hideLoading runs on every
 * success or failure. The amount fields are parsed as doubles and shown with
 * CommonUtils.formatMoney. curr_money and all_money are also kept as raw strings, and
 * TurnOutConfirmListener compares amounts against moneyText. The seven-day entries become the
 * chart's day list and the activity's dataList, and then drawChart renders them.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SevenDayInterestCallback extends RequestCallBackSub<BaseResult> {
    final DayDayWinActivity activity;
    private final boolean showLoading;

    SevenDayInterestCallback(DayDayWinActivity activity, boolean showloading){
        this.activity=activity;
        this.showLoading = showloading;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        activity.hideLoading();
    }

    @Override
    public void onStart() {
        if (this.showLoading) {
            activity.showLoading();
        }
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
        super.onSuccess(responseInfo);
        activity.hideLoading();
        String jsonStr = responseInfo.result.getEncrypt();
        CacheUtils.log(activity.classTag, jsonStr);
        // Unlike the list callbacks, there is no ret_code or empty check. An unparsable payload or
        // a missing key throws JSONException, which leaves the remaining views unchanged.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            double toatl = Double.valueOf(jsonObject.getString("yes_interest"));
            activity.totalText.setText(CommonUtils.formatMoney(toatl));
            // The unformatted string is kept so the transfer-out check can parse it as the exact
            // transferable principal.
            activity.moneyText =  jsonObject.getString("curr_money");
            double money = Double.valueOf(jsonObject.getString("curr_money"));//可转出本金
            activity.earningsText.setText(CommonUtils.formatMoney(money));

            double all_money = Double.valueOf(jsonObject.getString("all_money"));
            activity.extraText = jsonObject.getString("all_money");
            activity.rateText.setText(CommonUtils.formatMoney(all_money));

            double all_interest = Double.valueOf(jsonObject.getString("all_interest"));//累计收益
            activity.amountText.setText(CommonUtils.formatMoney(all_interest));

            double curr_interest = Double.valueOf(jsonObject.getString("curr_interest"));
            activity.investText.setText(CommonUtils.formatMoney(curr_interest));

            double out_interest = Double.valueOf(jsonObject.getString("out_interest"));//转出利息
            activity.interestText.setText(CommonUtils.formatMoney(out_interest));

            JSONArray sevenDays = jsonObject.getJSONArray("seven_day_interest");
            ArrayList<String> sevenDaysList = new ArrayList<String>();
            // dataList is replaced, not appended to, so a reload never doubles the chart points.
            // dayInfo ends up pointing at the last day's map.
            activity.dataList = new ArrayList<>();
            for (int i = 0; i < sevenDays.length(); i++) {
                activity.dayInfo = new HashMap<String, Object>();
                activity.dayInfo.put("day", sevenDays.getJSONObject(i).getString("day"));
                activity.dayInfo.put("day_interest", sevenDays.getJSONObject(i).getString("day_interest"));
                activity.dataList.add(activity.dayInfo);
                sevenDaysList.add(sevenDays.getJSONObject(i).getString("day"));
            }
            CacheUtils.log("sevenDaysList数量", activity.dataList.size() + "");
            // The day labels are set before drawChart so the chart draws with the labels from this
            // response.
            activity.lineView.setDayList(sevenDaysList);
            activity.drawChart();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
