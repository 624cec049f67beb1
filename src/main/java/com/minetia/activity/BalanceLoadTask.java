/*
 * Loads the recharge screen's data off the main thread. The stored uid drives two API calls,
 * balance and bank card, returned as a two-element array. onPostExecute shows the usable balance.
 * It then either hides the bank card block when data is empty or fills the bank name, the
 * formatted card number and the activity's cardNo.
 */
package com.minetia.activity;

import android.os.AsyncTask;
import android.view.View;

import com.example.session.UserSession;
import com.minetia.utils.MinetiaApi;
import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值页：可用余额和已绑定的银行卡
 */
class BalanceLoadTask extends AsyncTask<Object, Object, JSONObject[]> {

	final PayMoneyActivity activity;

	BalanceLoadTask(PayMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingWithMessage("正在加载...");
	}

	@Override
	protected JSONObject[] doInBackground(Object... params) {
		// Runs on the background thread because it queries SQLite; with no stored user the uid is
		// null.
		String uid = new UserSession(activity).getUserInfo().get("uid");
		MinetiaApi api = new MinetiaApi();
		return new JSONObject[] { api.fetchUmInfo(uid), api.fetchBankInfo(uid) };
	}

	@Override
	protected void onPostExecute(JSONObject[] result) {
		activity.dismissLoading();
		// Both results are needed; if either call returned null, only the timeout toast is shown.
		if (result[0] == null || result[1] == null) {
			activity.showToast(R.string.network_timeout_err);
			return;
		}
		try {
			JSONObject balance = new JSONObject(result[0].getString("data"));
			activity.balanceView.setText(CommonUtils.formatMoney(balance.getDouble("usable_money"), "0.00") + "元");
			String bank = result[1].getString("data");
			// 没有绑定银行卡时 data 为空，不显示银行卡
			if (bank.equals("")) {
				activity.bankInfoLayout.setVisibility(View.GONE);
			} else {
				JSONObject bankInfo = new JSONObject(bank);
				// cardNo keeps the raw number; only the displayed text is formatted.
				activity.cardNo = bankInfo.getString("bank_num");
				activity.bankNameView.setText(bankInfo.getString("bank_name"));
				activity.bankNumView.setText(CommonUtils.formatCardNo(activity.cardNo));
				activity.bankInfoLayout.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			// A parse error after the balance line leaves the balance shown and the bank block as
			// it was.
			e.printStackTrace();
		}
	}
}
