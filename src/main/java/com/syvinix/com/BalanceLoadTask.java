/*
 * Loads the user's balance off the main thread and writes it into CztxActivity's three money
 * views. onPreExecute shows a loading message, and doInBackground calls MinetiaApi.fetchUmInfo
 * with the activity's uid. onPostExecute hides the loading state, then shows a timeout toast on a
 * null reply or fills in the views.
 */
package com.syvinix.com;

import android.os.AsyncTask;

import com.obrivio.minetia.R;

import org.json.JSONException;
import org.json.JSONObject;

import com.soltetor.utils.CommonUtils;
import com.minetia.utils.MinetiaApi;

/**
 * 获取余额
 */
class BalanceLoadTask extends AsyncTask<Object, Object, Object> {
	final CztxActivity activity;

	BalanceLoadTask(CztxActivity activity) {
		super();
		this.activity = activity;
	}

	protected JSONObject requestBalance(String... params) {
		MinetiaApi api = new MinetiaApi();
		return api.fetchUmInfo(activity.uid);
	}

	protected void showBalance(JSONObject result) {
		activity.dismissLoading();
		if (result == null) {
			activity.showToast(R.string.network_timeout_err);
		} else {
			String data;
			try {
				// The "data" field holds a JSON object encoded as a string, so it is parsed a
				// second time. A missing or non-numeric field stops the later views from updating,
				// and the error is only printed.
				data = result.getString("data");
				JSONObject object = new JSONObject(data);
				activity.sumMoneyView.setText(CommonUtils.formatMoney(
						object.getDouble("sum_money"), "0.00") + "元");
				activity.usableMoneyView.setText(CommonUtils.formatMoney(
						object.getDouble("usable_money"), "0.00") + "元");
				activity.freezeMoneyView.setText(CommonUtils.formatMoney(
						object.getDouble("money_freeze"), "0.00") + "元");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestBalance((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showBalance((JSONObject) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingWithMessage("正在加载...");
	}
	
}
