/*
 * Handles the reply to a request that loads the amount available to buy with on the project
 * screen. The loading indicator is shown at start only when showProgress is set. A non-empty reply
 * with code "001" makes the activity request the project details, stores buy_money in
 * defaultInterest, where InvestAmountTextWatcher reads it as the upper bound, and shows it
 * formatted. A failure hides the indicator and toasts the error text.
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

class BuyMoneyCallBack extends RequestCallBackSub<BaseResult> {

	final RecommendProjectInfoActivity activity;
    private final boolean showProgress;

	BuyMoneyCallBack(RecommendProjectInfoActivity instance, boolean showProgress) {
		super();
		activity = instance;
        this.showProgress = showProgress;
	}
		
	public void onFailure(HttpException httpexception, String s) {
		super.onFailure(httpexception, s);
		activity.hideLoading();
		activity.showToast(s);
	}

	public void onStart() {
		super.onStart();
        if (this.showProgress) {
            activity.showLoading();
        }
	}

	public void onSuccess(ResponseInfo responseinfo) {
		super.onSuccess(responseinfo);
		String s = ((BaseResult) responseinfo.result).getEncrypt();
		CacheUtils.log(activity.classTag, s);
		// Only the else branch hides the indicator here; the success path leaves it showing.
		if (!s.equals("") && ((BaseResult) responseinfo.result).ret_code.equals("001")) {
            // The project details follow before parsing, so they still load when buy_money is missing.
            activity.requestLoanInfo(false);
			try {
				JSONObject jsonobject = new JSONObject(s);
                // The raw string is kept for later parseDouble comparisons, while the label gets
                // the double passed through formatAmount. A missing key throws JSONException,
                // which is only printed, and defaultInterest keeps its old value.
                activity.defaultInterest = jsonobject.getString("buy_money").toString();
                activity.tvInfoExtra.setText(CommonUtils.formatAmount(Double.valueOf(jsonobject.getDouble("buy_money"))));
			} catch (JSONException jsonexception) {
				jsonexception.printStackTrace();
			}
		} else {
			activity.hideLoading();
		}
	}
}
