package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

/**
 * Code "001" passes the payload to showFundTypeDialog. Any other code toasts the server message.
 * Loading is hidden either way.
 */
class UserCouponsCallback extends RequestCallBackSub<BaseResult> {
	final RecommendProjectInfoActivity activity;

	UserCouponsCallback(RecommendProjectInfoActivity activity) {
		this.activity = activity;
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
		// The payload is cached before the code is checked, so error replies are also stored.
		CacheUtils.save(activity.classTag, s);
		if (((BaseResult) responseinfo.result).ret_code.equals("001")) {
			activity.showFundTypeDialog(s);
			return;
		} else {
			activity.showToast(((BaseResult) responseinfo.result).ret_msg);
			return;
		}
	}
}
