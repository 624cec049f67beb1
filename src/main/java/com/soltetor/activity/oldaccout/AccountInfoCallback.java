package com.soltetor.activity.oldaccout;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AccountInfoCallback extends RequestCallBack<String> {
    final OldAccoutActivity activity;

    AccountInfoCallback(OldAccoutActivity oldaccoutactivity)
    {
        super();
        activity = oldaccoutactivity;
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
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
        try
        {
            JSONObject jsonobject;
            jsonobject = new JSONObject(responseinfo.result);
            if (jsonobject == null || jsonobject.equals(""))
            {
                activity.showToast(R.string.wrong_result);
                return;
            }
            String s = jsonobject.getString("data").toString();
            JSONObject jsonobject1 = new JSONObject(s);
            Double d = Double.valueOf(jsonobject1.getDouble("sum_money"));
            Double d1 = Double.valueOf(jsonobject1.getDouble("money_freeze"));
            Double d2 = Double.valueOf(jsonobject1.getDouble("usable_money"));
            Double d3 = Double.valueOf(jsonobject1.getDouble("interest_collection"));
            activity.interestCollectionView.setText((new StringBuilder(String.valueOf(CommonUtils.formatAmount(d3.doubleValue()))))
                    .toString());
            activity.sumMoneyView.setText((new StringBuilder(String.valueOf(CommonUtils.formatAmount(d.doubleValue()))))
                    .toString());
            activity.usableMoneyView.setText((new StringBuilder(String.valueOf(CommonUtils.formatAmount(d2.doubleValue()))))
                    .toString());
            activity.frozenMoneyView.setText((new StringBuilder(String.valueOf(CommonUtils.formatAmount(d1.doubleValue()))))
                    .toString());

            return;
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
