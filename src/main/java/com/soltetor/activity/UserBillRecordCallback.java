/*
 * Loads one page of bill records into AvailableActivity's list. Rows from each JSON array are
 * parsed with Gson and added to billRecords. Page 0 attaches a fresh UserBillRecordAdapter, and
 * later non-empty pages hand it the full list. The refresh header and spinner close on both
 * success and failure.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.adapter.UserBillRecordAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.UserBillRecordInfo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

class UserBillRecordCallback extends RequestCallBackSub<BaseResult> {
	final AvailableActivity activity;
	private final boolean showLoading;
	UserBillRecordCallback(AvailableActivity activity, boolean showLoading){
		this.activity = activity;
		this.showLoading = showLoading;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.listView.onRefreshComplete();
		activity.hideLoading();
		activity.showToast(msg);
	}
	@Override
	public void onStart() {
		super.onStart();
		if (showLoading) {
			activity.showLoading();
		}
	}
	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		activity.listView.onRefreshComplete();
		activity.hideLoading();
		String decode = responseInfo.result.getEncrypt();
		CacheUtils.save(activity.classTag, decode);
		if (!decode.equals("")) {
			if (responseInfo.result.ret_code.equals("001")) {
				try {
					JSONArray jsonArray = new JSONArray(decode);
					// An empty first page shows the hint adapter and returns before billRecords or
					// billAdapter are touched.
					if (activity.pageIndex == 0 && jsonArray.length() == 0) {
						activity.listView.setAdapter(new EmptyHintAdapter(activity.context, "暂无记录"));
						return;
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						// A new Gson is built per row. Each row's JSON text becomes a
						// UserBillRecordInfo appended to billRecords, which this class never
						// clears.
						Gson gson = new Gson();
						UserBillRecordInfo info = gson.fromJson(
								jsonArray.getString(i),
								UserBillRecordInfo.class);
						activity.billRecords.add(info);
					}
					// Page 0 builds and attaches billAdapter. Later pages with rows pass it the
					// whole accumulated list.
					if (activity.pageIndex == 0) {
						activity.billAdapter = new UserBillRecordAdapter(
								activity.context, activity.billRecords);
						activity.listView.getRefreshableView().setAdapter(activity.billAdapter);
					} else if (jsonArray.length() > 0) {
						activity.billAdapter.setRecords(activity.billRecords);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				activity.showToast(responseInfo.result.ret_msg);
			}
		} else {
			activity.showToast(responseInfo.result.ret_msg);
		}	
	}

}
