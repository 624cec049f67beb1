/*
 * Loads one page of projects into the project list and restarts the countdown timer. Failure
 * completes the refresh, hides loading and shows the message. Success caches the payload and, when
 * ret_code is "001", parses it as a JSON array. An empty first page shows an empty hint. Otherwise
 * the items are appended to the projects list, and page 0 gets a new adapter while later pages
 * refresh the existing one.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.adapter.ProjectListAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.ProjectContentInfo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;

class ProjectListCallBack extends RequestCallBackSub<BaseResult> {

	final ProjectListActivity activity;
	private final boolean showLoading;

	ProjectListCallBack(ProjectListActivity activity, boolean showLoading) {
		this.activity = activity;
		this.showLoading = showLoading;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		super.onFailure(exception, msg);
		activity.projectListView.onRefreshComplete();
		activity.hideLoading();
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		// Unlike the other callbacks, super.onStart runs before the optional loading indicator is
		// shown.
		super.onStart();
		if (showLoading) {
			activity.showLoading();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> info) {
		super.onSuccess(info);
		activity.projectListView.onRefreshComplete();
		activity.hideLoading();
		String encrypt = info.result.getEncrypt();
		CacheUtils.put(activity.classTag, encrypt);
		// An empty payload does nothing beyond the caching above, not even the server-error toast.
		if (!encrypt.equals("")) {
			if (info.result.ret_code.equals("001")) {
				try {
					JSONArray array = new JSONArray(encrypt);
					// The empty hint is used only for page 0; an empty later page falls into the
					// else branch, adds nothing and still restarts the timer.
					if (activity.page == 0 && array.length() == 0) {
						activity.projectListView.setAdapter(new EmptyHintAdapter(activity.context, "暂无数据，请下拉重新加载"));
					} else {
						for (int i = 0; i < array.length(); i++) {
							// Items are appended to activity.projects. ProjectRefreshListener
							// clears that list before a pull-down, so page 0 starts empty.
							activity.projects.add(new Gson().fromJson(array.getString(i), ProjectContentInfo.class));
						}
						if (activity.page == 0) {
							// The adapter is created only for page 0; later pages rely on that
							// adapter already existing.
							activity.projectAdapter = new ProjectListAdapter(activity.context, activity.projects, activity.loanType);
							activity.projectListView.setAdapter(activity.projectAdapter);
						} else {
							activity.projectAdapter.setData(activity.projects);
						}
						if (null != activity.refreshTimer) {
							// Cancelling the previous timer keeps a single countdown ticking, so
							// projects do not lose time faster than once a second.
							activity.refreshTimer.cancel();
						}
						activity.refreshTimer = new Timer();
						activity.refreshTask = new CountdownTask(this);
						// The first tick comes after one second, then one every 1000 ms, matching
						// the 1000 ms taken off each project per tick.
						activity.refreshTimer.schedule(activity.refreshTask, 1000, 1000);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				activity.showToast(R.string.server_exception);
			}
		}
	}
}
