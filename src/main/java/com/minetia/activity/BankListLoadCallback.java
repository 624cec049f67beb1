/*
 * Downloads the region table and rewrites the local area table. On status "1", all old rows are
 * deleted and every entry of data is inserted in one transaction, so getProvinces and getCities
 * then read the new set. onStart and onFailure manage the loading dialog and the error toasts.
 */
package com.minetia.activity;

import com.example.session.UserSession;
import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 开户地区表：存入本地，选择省市时读取
 */
class BankListLoadCallback extends AjaxCallBack<Object> {

	final PayAuthenticationActivity activity;

	BankListLoadCallback(PayAuthenticationActivity activity) {
		this.activity = activity;
	}

	public void parseBankList(String str) {
		super.onSuccess(str);
		activity.dismissLoading();
		try {
			JSONObject jsonObj = new JSONObject(str);
			if (jsonObj.getString("status").equals("1")) {
				JSONArray array = new JSONArray(jsonObj.getString("data"));
				UserSession dbh = new UserSession(activity.activity);
				// open must come first: it sets the helper's database handle and starts the
				// transaction that clearAll and addBank use.
				dbh.open();
				dbh.clearAll();
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);
					dbh.addBank(json.getString("id"), json.getString("name"), json.getString("reid"),
							json.getString("sort_order"));
				}
				// commit marks the transaction successful and ends it; close then releases the
				// helper's database.
				dbh.commit();
				dbh.close();
			}
		} catch (Exception e) {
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
		activity.showLoadingWithMessage("正在加载数据...");
	}

	@Override
	public void onSuccess(Object str) {
		parseBankList((String) str);
	}
}
