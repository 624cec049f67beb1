/*
 * Handles the paged record-list request for DayDayWinInfoActivity. The loading indicator is shown
 * on start and hidden on success or failure. Each element of a "001" response is parsed into a
 * DayAddRecordInfo and appended to the activity's shared records list. The first page creates the
 * adapter and later pages refresh it. Before page 0, the tab click in InfoButtonClickListener
 * clears the list and adds one blank DayAddRecordInfo, so fetched rows follow that entry.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.adapter.DayAddRecordAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.DayAddRecordInfo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

class DayAddRecordCallback extends RequestCallBackSub<BaseResult> {
	final DayDayWinInfoActivity activity;

	DayAddRecordCallback(DayDayWinInfoActivity activity){
		this.activity = activity;
	}

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        activity.hideLoading();
        activity.showToast(msg);
    }

    @Override
    public void onStart() {
        activity.showLoading();
        super.onStart();
    }

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
        activity.hideLoading();
		String jsonStr = responseInfo.result.getEncrypt();
		CacheUtils.log(activity.classTag, jsonStr);
		// Loading is already hidden, so an empty payload leaves the list as it is and shows
		// nothing.
		if (jsonStr.equals(""))
			return;
		if (responseInfo.result.ret_code.equals("001")) {
			try {
				// Elements are re-read as JSON text and passed to Gson, so each one must be an
				// object that maps onto DayAddRecordInfo.
				JSONArray jsonArray = new JSONArray(jsonStr);
				for (int i = 0; i < jsonArray.length(); i++) {
					Gson gson = new Gson();
					activity.records.add(gson.fromJson(
							jsonArray.getString(i), DayAddRecordInfo.class));
				}
				// Page 0 attaches a new adapter over the shared list. Later pages only notify,
				// since their rows were appended to the same list.
				if (activity.page == 0) {
					activity.recordAdapter = new DayAddRecordAdapter(activity.context, activity.records);
					activity.recordList.setAdapter(activity.recordAdapter);
					// The count includes the blank entry added by the tab click. For example, 14
					// fetched rows give 15 entries and hide load-more, while 15 fetched rows give
					// 16 and keep it.
					if (activity.records.size() <= 15) {
						activity.recordList.hideLoadMore();
					}
				} else
					activity.recordAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
