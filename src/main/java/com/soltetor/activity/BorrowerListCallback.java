/*
 * Handles the paged borrower-list request for DayDayWinInfoActivity. The loading indicator is
 * shown on start and hidden on success or failure. Each element of a "001" response is parsed into
 * a BorrowerInformation and appended to the activity's shared borrowers list. The activity's page
 * field decides whether a new adapter is built or the existing one is refreshed.
 * InfoButtonClickListener clears the list and resets page to 0 before the first load.
 * PageSwitchClickListener raises page for each later load.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.adapter.BorrowerAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.BorrowerInformation;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

class BorrowerListCallback extends RequestCallBackSub<BaseResult> {
	final DayDayWinInfoActivity activity;

	BorrowerListCallback(DayDayWinInfoActivity activity){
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
		// The indicator is already hidden at this point, so an empty payload ends the request with
		// the list untouched and no message.
		if (jsonStr.equals(""))
			return;
		if (responseInfo.result.ret_code.equals("001")) {
			try {
				// Each array element is re-read as JSON text with getString and handed to Gson, so
				// the elements must be objects that map onto BorrowerInformation.
				JSONArray jsonArray = new JSONArray(jsonStr);
				for (int i = 0; i < jsonArray.length(); i++) {
					Gson gson = new Gson();
					activity.borrowers.add(gson.fromJson(
							jsonArray.getString(i), BorrowerInformation.class));
				}
				// Only the first page creates and attaches the adapter. Later pages reuse it,
				// because the new items were added to the same list the adapter holds.
				if (activity.page == 0) {
					activity.borrowerAdapter = new BorrowerAdapter(activity.context, activity.borrowers);
					activity.recordList.setAdapter(activity.borrowerAdapter);
					// With five or fewer borrowers on the first page, the load-more control is
					// hidden. For example, 5 rows hide it and 6 keep it.
					if (activity.borrowers.size() <= 5) {
						activity.recordList.hideLoadMore();
					}
				} else
					activity.borrowerAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
