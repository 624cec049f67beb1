/*
 * Handles one PROJECT_LIST response for the single loan type fixed at construction. Failures toast
 * the message. On success the payload is cached under the key RecommendFragment. With ret_code 001
 * it is parsed as a JSON array of projects, stored in the fragment's map under the type, and shown
 * by rebuilding the rows; other codes toast ret_msg.
 */
package com.soltetor.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.ProjectContentInfo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class RecommendListCallback extends RequestCallBackSub<BaseResult> {

	final RecommendFragment fragment;
	private final int loanType;

	RecommendListCallback(RecommendFragment fragment, int loanType) {
		this.fragment = fragment;
		this.loanType = loanType;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> response) {
		super.onSuccess(response);
		String encrypt = response.result.getEncrypt();
		// Both types share this cache key, so whichever response arrives last is the one kept.
		CacheUtils.put("RecommendFragment", encrypt);
		if (response.result.ret_code.equals("001")) {
			try {
				JSONArray array = new JSONArray(encrypt);
				List<ProjectContentInfo> list = new ArrayList<ProjectContentInfo>();
				for (int i = 0; i < array.length(); i++) {
					list.add(new Gson().fromJson(array.getString(i), ProjectContentInfo.class));
				}
				// put replaces the previous list for this type, so a reload never duplicates
				// projects. A JSONException during parsing skips both steps, and the old list
				// stays.
				fragment.projects.put(loanType, list);
				fragment.showProjects();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(fragment.getActivity(), response.result.ret_msg, Toast.LENGTH_SHORT).show();
		}
	}
}
