/*
 * Fetches the account summary for the fragment's uid and fills the account page on the UI thread.
 * The refresh indicator stops first on every outcome. The run then ends quietly if the fragment is
 * detached, or with a timeout toast if nothing came back. Once the data field has parsed, the
 * whole response is cached under accontfragment_json before the views are filled.
 */
package com.minetia.fragment;

import android.os.AsyncTask;

import com.minetia.commons.ApiUrls;
import com.minetia.utils.JsonGetLoader;
import com.obrivio.minetia.R;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取账户首页数据：存入缓存并显示
 */
class AccontLoadTask extends AsyncTask<Object, Object, JSONObject> {

	final AccontFragment fragment;

	AccontLoadTask(AccontFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected JSONObject doInBackground(Object... params) {
		return new JsonGetLoader().fetchJson(ApiUrls.ACCOUNT_URL + "?uid=" + fragment.uid);
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		// Called before the early returns, so the pull-to-refresh spinner never stays running.
		fragment.scrollView.onRefreshComplete();
		// getActivity is null after detaching. This check comes before anything that uses it, such
		// as writing the cache.
		if (fragment.getActivity() == null) {
			return;
		}
		if (json == null) {
			fragment.showToast(R.string.network_timeout_err);
			return;
		}
		try {
			// data is itself a JSON string. If it fails to parse, nothing is cached and no view
			// changes.
			JSONObject dataObj = new JSONObject(json.getString("data"));
			PreferenceUtils.putString("accontfragment_json", json.toString(), fragment.getActivity());
			fragment.userNameView.setText(dataObj.getString("user_name"));
			fragment.phoneView.setText(CommonUtils.maskPhone(dataObj.getString("user_phone")));
			fragment.creditLevelView.setText("信用等级： " + dataObj.getString("xydj"));
			fragment.investLevelView.setText("lv" + dataObj.getString("tzdj"));
			// Each status icon is gray only when its flag is exactly "0"; any other value shows
			// the normal drawable.
			fragment.idStatusIcon.setImageResource(dataObj.getString("id_status").equals("0") ? R.drawable.accont1_gray
					: R.drawable.accont1_normal);
			fragment.phoneStatusIcon.setImageResource(dataObj.getString("phone_status").equals("0")
					? R.drawable.accont2_gray : R.drawable.accont2_normal);
			fragment.emailStatusIcon.setImageResource(dataObj.getString("email_status").equals("0")
					? R.drawable.accont3_gray : R.drawable.accont3_normal);
			fragment.vipStatusIcon.setImageResource(dataObj.getString("vip_status").equals("0")
					? R.drawable.accont5_gray : R.drawable.accont5_normal);
			fragment.payPwdStatusIcon.setImageResource(dataObj.getString("pin_pass").equals("0")
					? R.drawable.accont4_gray : R.drawable.accont4_normal);
			// Every money figure uses the 0.00 pattern followed by 元.
			fragment.interestView.setText(CommonUtils.formatMoney(dataObj.getDouble("interest_collection"), "0.00") + "元");
			fragment.sumMoneyView.setText(CommonUtils.formatMoney(dataObj.getDouble("sum_money"), "0.00") + "元");
			fragment.usableMoneyView.setText(CommonUtils.formatMoney(dataObj.getDouble("usable_money"), "0.00") + "元");
			fragment.freezeMoneyView.setText(CommonUtils.formatMoney(dataObj.getDouble("money_freeze"), "0.00") + "元");
		} catch (JSONException e) {
			// A missing or mistyped key stops filling there. The cache was already written, and
			// earlier views keep their new text.
			e.printStackTrace();
		}
	}
}
