/*
 * Fills the old-account summary on OldAccoutActivity from the raw JSON reply. Under a spinner, the
 * "data" object is parsed and four amounts are formatted into the activity's text views. A network
 * failure only hides the spinner and shows no message.
 */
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

    AccountInfoCallback(OldAccoutActivity activity)
    {
        super();
        this.activity = activity;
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
            // A body that is not valid JSON throws JSONException here, which is only logged, so
            // the views keep their old text.
            jsonobject = new JSONObject(responseinfo.result);
            if (jsonobject == null || jsonobject.equals(""))
            {
                activity.showToast(R.string.wrong_result);
                return;
            }
            // getString turns a nested object into its text, and a JSON string holding an object
            // stays text. Parsing again therefore accepts either form of "data".
            String s = jsonobject.getString("data").toString();
            JSONObject data = new JSONObject(s);
            // getDouble takes numbers or numeric strings. A missing or non-numeric field throws
            // before any view is set, because all four reads come first.
            Double sumMoney = Double.valueOf(data.getDouble("sum_money"));
            Double moneyFreeze = Double.valueOf(data.getDouble("money_freeze"));
            Double usableMoney = Double.valueOf(data.getDouble("usable_money"));
            Double interestCollection = Double.valueOf(data.getDouble("interest_collection"));
            // Each view shows CommonUtils.formatAmount of its value, and the StringBuilder wrapper
            // leaves that text unchanged.
            activity.interestCollectionView.setText((new StringBuilder(String.valueOf(CommonUtils.formatAmount(interestCollection.doubleValue()))))
                    .toString());
            activity.sumMoneyView.setText((new StringBuilder(String.valueOf(CommonUtils.formatAmount(sumMoney.doubleValue()))))
                    .toString());
            activity.usableMoneyView.setText((new StringBuilder(String.valueOf(CommonUtils.formatAmount(usableMoney.doubleValue()))))
                    .toString());
            activity.frozenMoneyView.setText((new StringBuilder(String.valueOf(CommonUtils.formatAmount(moneyFreeze.doubleValue()))))
                    .toString());

            return;
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
