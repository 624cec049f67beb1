/*
 * Handles a reply for HomePageActivity, with the loading indicator shown in onStart and hidden on
 * either outcome. The loan type given to the constructor is passed on to
 * RecommendProjectInfoActivity with the getEncrypt payload.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class HomePageLoanCallback extends RequestCallBackSub<BaseResult> {

	final HomePageActivity activity;
	private final String loanType;

	HomePageLoanCallback(HomePageActivity activity, String loanType){
		this.activity = activity;
		this.loanType = loanType;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.hideLoading();
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> response) {
		super.onSuccess(response);
		activity.hideLoading();
		String result = response.result.getEncrypt();
		CacheUtils.put(activity.classTag, result);
		// ret_code is not checked: any non-empty payload, also cached under classTag, opens
		// RecommendProjectInfoActivity, and an empty one does nothing.
		if (!result.equals("")) {
			Intent intent = new Intent(activity, RecommendProjectInfoActivity.class);
			intent.putExtra("loan_type", loanType);
			intent.putExtra("content", result);
			activity.startActivity(intent);
		}
	}

}
