/*
 * Loads one product for QflglActivity. productId is parsed as an int for fetchJxTrade on a
 * background thread, then onPostExecute copies the fields into the activity and its views.
 * typeText, nameText and transferNum are kept as fields for BuyButtonListener, which reads rate,
 * amount, cycle and people count back from the views. isLoadedFlag is set last, so a missing
 * required key leaves it false and the buy button does nothing.
 */
package com.obrivio.woyaolicai;

import android.os.AsyncTask;

import com.minetia.utils.MinetiaApi;
import com.obrivio.minetia.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优选理财（债权转让）的产品信息
 */
class ProductDetailTask extends AsyncTask<Object, Object, JSONObject> {

	final QflglActivity activity;

	ProductDetailTask(QflglActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingWithMessage("正在加载...");
	}

	@Override
	protected JSONObject doInBackground(Object... params) {
		return new MinetiaApi().fetchJxTrade(Integer.parseInt(activity.productId));
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		activity.dismissLoading();
		if (result == null) {
			activity.showToast(R.string.network_timeout_err);
			return;
		}
		try {
			JSONObject data = new JSONObject(result.getString("data"));
			activity.typeText = data.getString("type");
			// tag and remark use optString, so their absence gives an empty string instead of
			// aborting the update.
			activity.tagText = data.optString("tag");
			activity.nameText = data.getString("product_name") + " " + data.getString("name");
			activity.remarkText = data.optString("remark");
			activity.transferNum = data.getString("transfer_num");
			activity.proName.setText(activity.nameText);
			activity.peopleNum.setText(data.getString("people_num"));
			activity.perTransfer.setText(data.getString("per_transfer"));
			// 期限按“数字 单位”显示，购买页按空格取出数字
			activity.lifeCycle.setText(data.getString("life_cycle") + " 天");
			activity.evRate.setText(data.getString("ev_rate"));
			activity.borrowType.setText(activity.tagText);
			activity.borrowBrief.setText(activity.remarkText);
			activity.isLoadedFlag = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
