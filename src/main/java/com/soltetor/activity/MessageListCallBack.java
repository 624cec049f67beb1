/*
 * Fills MessageActivity's message list from a server reply. The string is cached, then parsed as a
 * JSON array of MsgInfo objects that are appended to activity.messages. When page is 0 a new
 * MessageListAdapter is built; otherwise the existing adapter is updated. An empty result on page
 * 0 shows an empty-hint adapter, and both outcomes end the pull-to-refresh animation.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.adapter.MessageListAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.MsgInfo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

class MessageListCallBack extends RequestCallBackSub<BaseResult>{
	final MessageActivity activity;
	private final boolean showProgress;
	
	MessageListCallBack(MessageActivity activity, boolean showProgress) {
		this.activity = activity;
		this.showProgress = showProgress;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.messageListView.onRefreshComplete();
		activity.hideLoading();
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (showProgress) {
			activity.showLoading();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		activity.messageListView.onRefreshComplete();
		activity.hideLoading();
		String encrypt = responseInfo.result.getEncrypt();
		// 缓存字符串
		CacheUtils.save(activity.classTag, encrypt);
		// An empty string on page 0 replaces the list with the empty hint. On later pages it
		// leaves the loaded messages untouched.
		if (encrypt.equals("")) {
			if (activity.page == 0) {
				activity.messageListView.setAdapter(new EmptyHintAdapter(activity.context, "暂无记录"));
			}
		} else {
			if (responseInfo.result.ret_code.equals("001")) {// 信息获取成功
				try {
					JSONArray array = new JSONArray(encrypt);
					// A reply of "[]" on page 0 shows the hint, while "[]" on page 2 changes
					// nothing, so earlier pages stay visible.
					if (activity.page == 0 && array.length() == 0) {
						activity.messageListView.setAdapter(new EmptyHintAdapter(activity.context, "暂无记录"));
					} else if (array.length() > 0) {
						for (int i = 0; i < array.length(); i++) {
							MsgInfo msgInfo = new Gson().fromJson(array.getString(i), MsgInfo.class);
							activity.messages.add(msgInfo);
						}
						if (activity.page == 0) {
							activity.messageAdapter = new MessageListAdapter(activity.context, activity.messages, activity.status);
							activity.messageListView.setAdapter(activity.messageAdapter);
						} else {
							// Later pages reuse the adapter built at page 0. messages holds every
							// page loaded so far, because only page resets clear it.
							activity.messageAdapter.setMessages(activity.messages, activity.status);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				activity.showToast(R.string.network_timeout_err);
			}
		}
	}
}
