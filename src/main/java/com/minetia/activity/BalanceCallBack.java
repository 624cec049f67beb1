/*
 * Handles the balance request for MineTiaShenGou. onSuccess passes the body to showUsableBalance,
 * which writes usable_money into availableView. Failures only reach the superclass.
 */
package com.minetia.activity;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import com.soltetor.utils.CommonUtils;

class BalanceCallBack extends AjaxCallBack {

	final MineTiaShenGou activity;

	BalanceCallBack(MineTiaShenGou mineTiaShenGou) {
		this.activity = mineTiaShenGou;
	}

	public void showUsableBalance(String t) {
		super.onSuccess(t);
		try {
			JSONObject job = new JSONObject(t);
			// "data" is read as text and then parsed again as an object. If any key is missing or
			// malformed, the stack trace is printed and the label stays as it was.
			JSONObject jsonObject = new JSONObject(job.getString("data"));
			activity.availableView.setText(""
					+ CommonUtils.formatMoney(
							jsonObject.getDouble("usable_money"),
							"0.00") + "元");
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
	}

	@Override
	public void onSuccess(Object t) {
		showUsableBalance((String) t);
	}

}
