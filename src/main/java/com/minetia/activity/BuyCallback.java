/*
 * Callback for buying a listed bond. On status "1" it toasts the returned data text, broadcasts
 * the home page action and finishes the purchase screen. Other statuses toast info and keep the
 * screen open.
 */
package com.minetia.activity;

import android.content.Intent;

import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买散标的回调：成功后通知首页刷新
 */
class BuyCallback extends AjaxCallBack {

	final ZhaiQuanShenGouActivity activity;

	BuyCallback(ZhaiQuanShenGouActivity activity) {
		this.activity = activity;
	}

	public void handleResponse(String t) {
		super.onSuccess(t);
		activity.dismissLoading();
		try {
			JSONObject object = new JSONObject(t);
			if (object.getString("status").equals("1")) {
				activity.showToastMessage(object.getString("data"));
				Intent intent = new Intent();
				// Sent by action only, so any receiver registered for this action gets it.
				intent.setAction("com.obrivio.broadcast.HOMEPAGE");
				activity.sendBroadcast(intent);
				activity.finish();
			} else {
				activity.showToastMessage(object.getString("info"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		activity.dismissLoading();
		// Network state is checked at failure time only to choose between the two toasts.
		if (!CommonUtils.isNetworkAvailable(activity.activity)) {
			activity.showToast(R.string.network_err);
		} else {
			activity.showToast(R.string.network_timeout_err);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingWithMessage("正在申请购买");
	}

	@Override
	public void onSuccess(Object t) {
		handleResponse((String) t);
	}
}
