/*
 * Fetches the balance for the uid stored in the user session off the UI thread. It then keeps
 * usable_money in the activity's balance field and shows it in the 0.00 pattern with 元.
 */
package com.minetia.activity;

import android.os.AsyncTask;

import com.example.session.UserSession;
import com.minetia.utils.MinetiaApi;
import com.soltetor.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 散标购买页的可用余额
 */
class UserBalanceTask extends AsyncTask<Object, Object, JSONObject> {

	final ZhaiQuanShenGouActivity activity;

	UserBalanceTask(ZhaiQuanShenGouActivity activity) {
		this.activity = activity;
	}

	@Override
	protected JSONObject doInBackground(Object... params) {
		return new MinetiaApi().fetchUmInfo(new UserSession(activity).getUserInfo().get("uid"));
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		// On null, both the balance field and its label stay as they were.
		if (result == null) {
			return;
		}
		try {
			// data arrives as a JSON string and is parsed a second time.
			JSONObject data = new JSONObject(result.getString("data"));
			activity.balance = data.getDouble("usable_money");
			// The field is set before the label, so a later purchase step can read the same value
			// that is shown.
			activity.availableBalance.setText(CommonUtils.formatMoney(activity.balance, "0.00") + "元");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
