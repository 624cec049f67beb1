/*
 * Loads one page of withdrawal records into AvailableActivity's list. Each JSON array row is
 * parsed with Gson and appended to withdrawRecords. Page 0 attaches a new WithdrawRecordAdapter,
 * while every later page pushes the accumulated list to it. An empty first page shows a hint
 * adapter. showLoading controls only whether onStart shows the spinner.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.adapter.WithdrawRecordAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.WithdrawRecordInfo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

class WithdrawRecordCallback extends RequestCallBackSub<BaseResult> {
	final AvailableActivity activity;
	private final boolean showLoading;
	WithdrawRecordCallback(AvailableActivity activity, boolean showLoading){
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
		// The refresh header and spinner are both closed first, whatever the response code.
		activity.listView.onRefreshComplete();
		activity.hideLoading();
		String decode = responseInfo.result.getEncrypt();
		CacheUtils.save(activity.classTag, decode);
		if (!decode.equals("")) {
			if (responseInfo.result.ret_code.equals("001")) {
				try {
					JSONArray jsonArray = new JSONArray(decode);
					// The early return keeps withdrawRecords and withdrawAdapter untouched when
					// the first page is empty.
					if (activity.pageIndex == 0 && jsonArray.length() == 0) {
						activity.listView.setAdapter(new EmptyHintAdapter(activity.context, "暂无记录"));
						return;
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						Gson gson = new Gson();
						WithdrawRecordInfo info = gson.fromJson(
								jsonArray.getString(i),
								WithdrawRecordInfo.class);
						// Rows are appended only; nothing in this callback clears withdrawRecords
						// between pages.
						activity.withdrawRecords.add(info);
					}
					if (activity.pageIndex == 0) {
						activity.withdrawAdapter = new WithdrawRecordAdapter(
								activity.context, activity.withdrawRecords);
						activity.listView.getRefreshableView().setAdapter(activity.withdrawAdapter);
					} else {
						// Every later page reaches this call, including one that added no rows.
						// For example, 10 rows and then 0 rows pushes the same 10 records again.
						activity. withdrawAdapter.updateList(activity.withdrawRecords);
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
