/*
 * Callback for the bind-card request. On status "1" it starts the secure payment with the
 * activity's order as JSON and passes along the activity's handler. Otherwise it toasts the
 * server's info. onStart and onFailure show and hide the loading dialog and pick a no-network or
 * timeout toast.
 */
package com.minetia.activity;

import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;
import com.soltetor.utils.pay.BaseHelper;
import com.soltetor.utils.pay.MobileSecurePayer;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定银行卡的回调，成功后发起支付
 */
class BindBankCardCallback extends AjaxCallBack {

	final PayAuthenticationActivity activity;

	BindBankCardCallback(PayAuthenticationActivity activity) {
		this.activity = activity;
	}

	public void handleResponse(String t) {
		super.onSuccess(t);
		activity.dismissLoading();
		try {
			JSONObject object = new JSONObject(t);
			// Payment starts only after the server reports the card bound.
			if (object.getString("status").equals("1")) {
				// 绑定成功后发起支付
				new MobileSecurePayer().pay(BaseHelper.toJSONString(activity.buildPayOrder()), activity.handler, 1,
						activity, false);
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
		// Network state is checked at failure time only to choose which toast to show.
		if (!CommonUtils.isNetworkAvailable(activity.activity)) {
			activity.showToast(R.string.network_err);
		} else {
			activity.showToast(R.string.network_timeout_err);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingWithMessage("正在绑定...");
	}

	@Override
	public void onSuccess(Object t) {
		handleResponse((String) t);
	}
}
