/*
 * Handles the response of a real-name verification request. A loading message appears in onStart
 * and is dismissed on either outcome. On status 1, the name, ID number and id_status 1 are saved
 * to the user session under the activity's uid, and bindBankCard follows. Otherwise the server's
 * info text is toasted.
 */
package com.minetia.activity;

import com.example.session.UserSession;
import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证的回调，通过后绑定银行卡
 */
class RealNameAuthCallback extends AjaxCallBack {

	final PayAuthenticationActivity activity;

	private final String name;
	private final String cardNo;

	RealNameAuthCallback(PayAuthenticationActivity activity, String name, String cardNo) {
		this.activity = activity;
		this.name = name;
		this.cardNo = cardNo;
	}

	/**
	 * onSuccess casts the raw result to String and calls this method. super.onSuccess is still
	 * invoked here.
	 */
	public void handleResponse(String t) {
		super.onSuccess(t);
		activity.dismissLoading();
		try {
			JSONObject object = new JSONObject(t);
			if (object.getString("status").equals("1")) {
				UserSession session = new UserSession(activity);
				session.save("realname", name, activity.uid);
				session.save("idcard", cardNo, activity.uid);
				session.save("id_status", "1", activity.uid);
				// Setting idStatus in memory too means a later tap on next takes the verifyIdCard
				// route instead of verifying the name again.
				activity.idStatus = "1";
				activity.bindBankCard();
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
		// The failure toast depends on connectivity at the time of failure: no network gives
		// network_err, otherwise network_timeout_err.
		if (!CommonUtils.isNetworkAvailable(activity.activity)) {
			activity.showToast(R.string.network_err);
		} else {
			activity.showToast(R.string.network_timeout_err);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingWithMessage("正在验证...");
	}

	@Override
	public void onSuccess(Object t) {
		handleResponse((String) t);
	}
}
