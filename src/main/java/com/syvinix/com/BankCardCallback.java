/*
 * Handles the reply to the bank card request sent by CztxActivity.loadBankCard. A failure hides
 * the loading state and shows a network-error toast when no network is available, or a timeout
 * toast otherwise. A success logs the raw reply, parses it as JSON and sets bankCardEmpty from
 * whether its "data" string is empty; WithdrawClickListener reads that flag later.
 */
package com.syvinix.com;

import com.obrivio.minetia.R;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import com.soltetor.utils.CommonUtils;
import com.minetia.commons.Logger;

/**
 * Callback for the bank card lookup. On success its only effect is to set bankCardEmpty.
 */
class BankCardCallback extends AjaxCallBack<Object> {
	final CztxActivity activity;

	BankCardCallback(CztxActivity activity) {
		super();
		this.activity = activity;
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
	}

	@Override
	public void onSuccess(Object rawString) {
		handleResponse((String) rawString);
	}

	public void handleResponse(String rawString) {
		super.onSuccess(rawString);
		Logger.log(activity.tag, "返回数据" + rawString);

		try {
			JSONObject jsonObject = new JSONObject(rawString);
			String bankCard = jsonObject.getString("data");
			// A reply without "data" throws before this point, leaving bankCardEmpty at its
			// previous value.
			if (bankCard.equals("")) {
				activity.bankCardEmpty = true;
			} else {
				activity.bankCardEmpty = false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
