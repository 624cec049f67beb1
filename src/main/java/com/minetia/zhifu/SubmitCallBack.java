/*
 * Handles the HTTP reply to the save-bank-card request. onStart shows a loading message, and both
 * success and failure dismiss it. A successful reply is parsed as JSON. A status of 1 sends a
 * broadcast, shows "modified" or "added" depending on the activity's mode, and finishes the
 * activity. Any other status shows the server's data text.
 */
package com.minetia.zhifu;

import android.content.Intent;

import com.soltetor.utils.CommonUtils;
import com.minetia.commons.Logger;
import com.obrivio.minetia.R;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加或修改银行卡
 */
class SubmitCallBack extends AjaxCallBack {
	final Tianjiayinhangka activity;

	SubmitCallBack(Tianjiayinhangka activity) {
		this.activity = activity;
	}

	public void handleResponse(String response) {
		// onSuccess calls this method with the result cast to String, so the superclass onSuccess
		// is called from here.
		super.onSuccess(response);
		Logger.d(activity.tag, "onSuccess" + response);
		activity.dismissLoading();
		try {
			JSONObject jsonObject = new JSONObject(response);
			int status = jsonObject.getInt("status");
			String data = jsonObject.getString("data");
			if (status == 1) {
				Intent intent = new Intent();
				intent.setAction("com.obrivio.broadcast.YHK");
				activity.sendBroadcast(intent);
				if (activity.status.equals("1"))
					activity.showToastMessage("修改成功");
				else
					activity.showToastMessage("添加成功");
				activity.finish();
			} else {
				activity.showToastMessage(data);
			}
		} catch (JSONException e) {
			// A reply that is not valid JSON, or that lacks status or data, only prints the stack
			// trace, and the user sees no message.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		Logger.d(activity.tag, "onFailure");
		activity.dismissLoading();
		// The failure toast depends on connectivity: with no network the user sees the network
		// error, and otherwise the timeout error.
		if (!CommonUtils.isNetworkAvailable(activity.activity)) {
			activity.showToast(R.string.network_err);
		} else {
			activity.showToast(R.string.network_timeout_err);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingWithMessage("请求中...");
		Logger.d(activity.tag, "onStart");
	}

	@Override
	public void onSuccess(Object result) {
		handleResponse((String) result);
	}
}
