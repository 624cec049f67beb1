/*
 * Loads one page of recharge records into AvailableActivity's pull-to-refresh list. Each page's
 * JSON array is parsed with Gson and appended to rechargeRecords. Page 0 installs a new
 * RechargeRecordAdapter, later pages refresh the existing one, and an empty first page shows a
 * hint adapter instead. showLoading decides whether onStart opens the spinner; both outcomes end
 * the refresh and hide it.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.adapter.RechargeRecordAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.RechargeRecordInfo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

class RechargeRecordCallback extends RequestCallBackSub<BaseResult> {
	final AvailableActivity activity;
	private final boolean showLoading;
	RechargeRecordCallback(AvailableActivity activity, boolean showLoading){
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
					// The early return leaves rechargeRecords and rechargeAdapter exactly as they
					// were.
					if (activity.pageIndex == 0 && jsonArray.length() == 0) {
						activity.listView.setAdapter(new EmptyHintAdapter(activity.context, "暂无记录"));
						return;
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						// A new Gson is built for each row. Each row's JSON text becomes one
						// RechargeRecordInfo.
						Gson gson = new Gson();
						RechargeRecordInfo info = gson.fromJson(
								jsonArray.getString(i),
								RechargeRecordInfo.class);
						// Rows are only appended here; this callback never clears rechargeRecords.
						activity.rechargeRecords.add(info);
					}
					// Page 0 creates and attaches rechargeAdapter. Later pages with rows only push
					// the grown list to it.
					if (activity.pageIndex == 0) {
						activity. rechargeAdapter = new RechargeRecordAdapter(
								activity.context, activity.rechargeRecords);
						activity.listView.getRefreshableView().setAdapter(activity.rechargeAdapter);
					} else if (jsonArray.length() > 0) {
						activity. rechargeAdapter.updateList(activity.rechargeRecords);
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
