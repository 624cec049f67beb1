/*
 * Handles one page of the recommended-friends request. On both outcomes it ends the
 * pull-to-refresh state and hides loading. On success it caches the body, sets the earned-total
 * title from total_amount and appends each element of list to friends as a RecommendFriends. The
 * page field, which the pull listener sets before each load, decides between a new adapter, an
 * empty hint and an update of the existing adapter.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.adapter.RecommendFriendsAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.RecommendFriends;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecommendFriendsCallback extends RequestCallBackSub<BaseResult> {
	final RecommendActivity activity;

	RecommendFriendsCallback(RecommendActivity recommendactivity) {
		activity = recommendactivity;
	}

	public void onFailure(HttpException httpexception, String s) {
		super.onFailure(httpexception, s);
		// listView.onRefreshComplete() and hideLoading run on both the failure and success paths, before any early
		// return.
		activity.listView.onRefreshComplete();
		activity.hideLoading();
		activity.showToast(s);
	}

	public void onStart() {
		activity.showLoading();
		super.onStart();
	}

	public void onSuccess(ResponseInfo responseinfo) {
		String s;
		super.onSuccess(responseinfo);
		activity.listView.onRefreshComplete();
		activity.hideLoading();
		s = ((BaseResult) responseinfo.result).getEncrypt();
		CacheUtils.save(activity.classTag, s);
		// An empty body, or a ret_code other than "001", returns without a toast and leaves the
		// title and the list unchanged.
		if (s.equals("") || !((BaseResult) responseinfo.result).ret_code.equals("001"))
			return;
		try {
			JSONObject jsonobject = new JSONObject(s);
			// total_amount is read as a string and parsed to a double before
			// CommonUtils.formatAmount puts it into the title.
			double d = Double.valueOf(jsonobject.getString("total_amount")).doubleValue();
			activity.titleView3.setText((new StringBuilder("\u60A8\u5DF2\u7ECF\u83B7\u5F97")).append(CommonUtils.formatAmount(Double.valueOf(d))).append("\u5143").toString());
			JSONArray jsonarray = jsonobject.getJSONArray("list");
			// An empty first page shows a hint row. An empty later page leaves the list as it is.
			if (activity.page == 0 && jsonarray.length() == 0) {
				activity.listView.setAdapter(new EmptyHintAdapter(activity.context, (new StringBuilder("\u8D5A\u7684N\u6B21\u65B9---\u6211\u9080\u4F60 \u4F60\u9080Ta \u00A0\u5C42\u5C42\u597D\u53CB\u8D5A\u8D77\u6765\uFF01")).toString()));
				return;
			}
			int i = 0;
			// The loop appends every element first. The exit test at the top runs the adapter step
			// once i reaches the array length; for example, with a three-element array it runs
			// after the third row.
			do {
				if (i >= jsonarray.length()) {
					// Page 0 builds a new adapter. Later pages with rows append to friends and
					// pass the larger list to the existing adapter.
					if (activity.page == 0) {
						activity.adapter = new RecommendFriendsAdapter(activity.friends, activity.context);
						activity.listView.setAdapter(activity.adapter);
						return;
					} else {
						if (jsonarray.length() > 0)
							activity.adapter.setData(activity.friends);
						return;
					}
				}
				Gson gson;
				RecommendFriends recommendfriends;
				gson = new Gson();
				recommendfriends = (RecommendFriends) gson.fromJson(jsonarray.getString(i), RecommendFriends.class);
				activity.friends.add(recommendfriends);
				i++;
			} while (true);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
