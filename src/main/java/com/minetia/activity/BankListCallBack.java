/*
 * Loads banks for SelectBankActivity. onStart shows a loading message. onSuccess passes the body
 * to showBankList, which wraps each array entry in a map under "content", appends it to bankList
 * and sets a new StringListAdapter on the list view. BankItemClickListener later reads those maps
 * by position. On failure the loading view is hidden and a no-network or timeout toast is shown.
 */
package com.minetia.activity;

import com.minetia.adapter.StringListAdapter;
import com.soltetor.utils.CommonUtils;
import com.minetia.commons.Logger;
import com.obrivio.minetia.R;

import java.util.HashMap;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BankListCallBack extends AjaxCallBack {

	final SelectBankActivity activity;

	BankListCallBack(SelectBankActivity activity) {
		this.activity = activity;
	}

	public void showBankList(String t) {
		super.onSuccess(t);
		Logger.debug(activity.tag, "onSuccess" + t);
		activity.dismissLoading();
		try {
			JSONObject object = new JSONObject(t);
			int status = object.getInt("status");
			// "data" is first read as text so that a non-1 status can toast it; when status is 1
			// the same key is read again as an array.
			String desc = object.getString("data");
			if (status == 1) {
				JSONArray array = object.getJSONArray("data");
				// Entries are appended to the existing bankList, so a second successful response
				// adds its banks after those already listed.
				for (int i = 0; i < array.length(); i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("content", array.get(i));
					activity.bankList.add(map);
				}
				activity.adapter = new StringListAdapter(activity.activity,
						activity.bankList, false);
				activity.bankListView.setAdapter(activity.adapter);
			} else {
				activity.showToastMessage(desc);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		Logger.debug(activity.tag, "onFailure");
		activity.dismissLoading();
		// A missing network connection gives the network error message; any other failure is
		// reported as a timeout.
		if (!CommonUtils.isNetworkAvailable(activity.activity)) {
			activity.showToast(R.string.network_err);
		} else {
			activity.showToast(R.string.network_timeout_err);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingWithMessage("请求中...");
		Logger.debug(activity.tag, "onStart");
	}

	@Override
	public void onSuccess(Object t) {
		showBankList((String) t);
	}

}
