/*
 * Receives the bank-list HTTP response. onStart shows a loading message. onSuccess casts the body
 * to a String and passes it to parseBankList. onFailure shows an error toast. parseBankList
 * rewrites the bank list stored through UserSession, but only when the response status is "1".
 * Each callback path dismisses the owner's loading indicator.
 */
package com.minetia.zhifu;

import com.example.session.UserSession;
import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

class BankListCallback extends AjaxCallBack<Object> {
	
	final Tianjiayinhangka owner;

	BankListCallback(final Tianjiayinhangka owner) {
		super();
		this.owner = owner;
	}

	public void parseBankList(String str) {

		super.onSuccess(str);
		this.owner.dismissLoading();
		try {
			JSONObject jsonObj = new JSONObject(str);
			if (jsonObj.getString("status").equals("1")) {
				String data = jsonObj.getString("data");
				JSONArray array = new JSONArray(data);
				UserSession dbh = new UserSession(this.owner.activity);
				dbh.open();
				// The store is cleared before any rows are added, so a successful response
				// replaces every earlier row. Only entries whose sort_order is "1" or "2" are
				// added, and all others are dropped.
				dbh.clearAll();
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);
					if (json.getString("sort_order").equals("1")) {
						dbh.addBank(json.getString("id").toString(),
								json.getString("name").toString(), json
										.getString("reid").toString(), json
										.getString("sort_order").toString());
					} else if (json.getString("sort_order").equals("2")) {
						dbh.addBank(json.getString("id").toString(),
								json.getString("name").toString(), json
										.getString("reid").toString(), json
										.getString("sort_order").toString());
					}
				}
				dbh.commit();
				dbh.close();
			} else {
				// Any status other than "1" leaves the stored list untouched.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		this.owner.dismissLoading();
		// With no network the toast reports a network error, and otherwise the failure is reported
		// as a timeout.
		if (!CommonUtils.isNetworkAvailable(this.owner.activity))
		this.owner.showToast(R.string.network_err);
			
		else
			this.owner.showToast(
					R.string.network_timeout_err);
		}

	public void onStart() {

		super.onStart();
		this.owner.showLoadingWithMessage("正在加载数据...");
	}

	public void onSuccess(Object str) {

		this.parseBankList((String) str);
	}
}
