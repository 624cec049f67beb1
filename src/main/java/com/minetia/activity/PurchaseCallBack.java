/*
 * Handles the purchase request from MineTiaShenGou. onStart shows a waiting message, and onSuccess
 * passes the body to handlePurchaseResponse. On status "1" that method clears the stored balance
 * when the envelope box is checked, toasts the server's "data" text, broadcasts the HOMEPAGE
 * action and closes the screen. Any other status only toasts "data", and request failures toast a
 * no-network or timeout message.
 */
package com.minetia.activity;

import android.content.Intent;
import android.widget.Toast;

import com.example.session.UserSession;
import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseCallBack extends AjaxCallBack {

	final MineTiaShenGou activity;

	PurchaseCallBack(MineTiaShenGou mineTiaShenGou) {
		this.activity = mineTiaShenGou;
	}

	public void handlePurchaseResponse(String t) {
		super.onSuccess(t);
		// Loading is dismissed before parsing, so a malformed body only prints its stack trace and
		// leaves the screen usable.
		activity.dismissLoading();
		JSONObject object;
		try {
			object = new JSONObject(t);
			if (object.getString("status").equals("1")) {
				if (activity.redEnvelopeCheck.isChecked()) {
					// When the envelope was applied, "0.00" is stored under balanceKey for this
					// userId.
					new UserSession(activity.activity).save(
							UserSession.balanceKey, "0.00", activity.userId);
				}
				activity.showToastMessage(object.getString("data"));
				Intent intent = new Intent();// 创建Intent对象
				intent.setAction("com.obrivio.broadcast.HOMEPAGE");
				activity.sendBroadcast(intent);// 发送广播
				activity.finish();
			} else {
				Toast.makeText(activity.activity, object.getString("data"),
						3000).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		activity.dismissLoading();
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
		handlePurchaseResponse((String) t);
	}

}
