/*
 * Reply callback for HomePageActivity that adds nothing to RequestCallBackSub. Each override only
 * calls the superclass, so there is no loading indicator, toast or result handling here.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.RequestCallBackSub;

class HomePageMessageCallback extends RequestCallBackSub<BaseResultNo> {

	final HomePageActivity activity;

	HomePageMessageCallback(HomePageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResultNo> response) {
		super.onSuccess(response);

	}

}
