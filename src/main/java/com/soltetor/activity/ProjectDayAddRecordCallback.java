/*
 * Handles one page of the project's add-record list. It shows loading around the request, caches
 * the response body and parses each array element into a ProjectDayAddRecordInfo, which it appends
 * to the activity's addRecords. It then builds a new adapter for page 0 or refreshes the existing
 * one for later pages. The activity's page field is read when the response arrives to choose
 * between these.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.adapter.ProjectAddRecordAdapter;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.ProjectDayAddRecordInfo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

class ProjectDayAddRecordCallback extends RequestCallBackSub<BaseResult> {
	final RecommendProjectInfoActivity activity;

	ProjectDayAddRecordCallback(RecommendProjectInfoActivity activity) {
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
		CacheUtils.save(activity.classTag, s);
		// An empty body on page 0 sets a single hint row and stops load-more. On any page it then
		// shows the server message and returns.
		if (s.equals("")) {
			if (activity.page == 0) {
				activity.listFundTypes.setAdapter(new EmptyHintAdapter(activity.context, "\u6682\u65E0\u8BB0\u5F55"));
				activity.listFundTypes.disableLoadMore();
			}
			activity.showToast(((BaseResult) responseinfo.result).ret_msg);
			return;
		}
		if (!((BaseResult) responseinfo.result).ret_code.equals("001")) {
			activity.showToast(((BaseResult) responseinfo.result).ret_msg);
			return;
		}
		try {
			JSONArray jsonarray = new JSONArray(s);
			// Records are appended, so rows from earlier pages stay in addRecords and the adapter
			// shows the whole list.
			for (int i = 0; i < jsonarray.length(); i++) {
				Gson gson = new Gson();
				ProjectDayAddRecordInfo projectdayaddrecordinfo = (ProjectDayAddRecordInfo) gson.fromJson(jsonarray.getString(i), ProjectDayAddRecordInfo.class);
				activity.addRecords.add(projectdayaddrecordinfo);
			}
			activity.listFundTypes.onLoadFinished();
			if (activity.page == 0) {
				activity.fundAdapter = new ProjectAddRecordAdapter(activity.context, activity.addRecords);
				activity.listFundTypes.setAdapter(activity.fundAdapter);
				// A first page of 15 or fewer rows turns load-more off. For example, 12 rows
				// disables it and 16 rows leaves it on.
				if (activity.addRecords.size() <= 15)
					activity.listFundTypes.disableLoadMore();
				return;
			} else {
				activity.fundAdapter.notifyDataSetChanged();
				return;
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}

	}
}
