/*
 * Handles the coupon-list request for the project screen. It shows the loading indicator when the
 * request starts, hides it on either outcome and caches the response body under the activity's
 * class tag. On ret_code "001" it reads the coupon array and attaches a listener that opens the
 * coupon dialog with that array. The text view is shown only when the array has entries. Any other
 * code, and any transport failure, shows a toast with the server or error message.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CouponCallback extends RequestCallBackSub<BaseResult> {
	final RecommendProjectInfoActivity activity;
	private final TextView textView;

	CouponCallback(RecommendProjectInfoActivity activity, TextView textview) {
		this.activity = activity;
		textView = textview;
	}

	public void onFailure(HttpException httpexception, String s) {
		super.onFailure(httpexception, s);
		activity.hideLoading();
		activity.showToast(s);
	}

	public void onStart() {
		activity.showLoading();
		super.onStart();
	}

	public void onSuccess(ResponseInfo responseinfo) {
		super.onSuccess(responseinfo);
		activity.hideLoading();
		String s = ((BaseResult) responseinfo.result).getEncrypt();
		CacheUtils.save(activity.classTag, s);
		if (((BaseResult) responseinfo.result).ret_code.equals("001"))
			try {
				JSONArray jsonarray = (new JSONObject(s)).getJSONArray("coupon _list");
				textView.setOnClickListener(new CouponItemClickListener(this, jsonarray));
				// An empty list hides the view and frees its space.
				if (jsonarray.length() > 0)
					textView.setVisibility(View.VISIBLE);
				else
					textView.setVisibility(View.GONE);
			} catch (JSONException jsonexception) {
				// A body that cannot be parsed leaves the text view's listener and visibility as
				// they were.
				jsonexception.printStackTrace();
			}
		else
			activity.showToast(((BaseResult) responseinfo.result).ret_msg);
	}
}
