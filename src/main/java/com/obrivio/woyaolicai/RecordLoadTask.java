/*
 * Fetches the investment records for the activity's productId on a background thread while a
 * loading message is shown. Each record's user_name and transfer_num are then appended to
 * activity.records as a map, and recordList gets a new TransferRecordAdapter over that list. A
 * null result shows the network timeout toast and leaves the list as it was.
 */
package com.obrivio.woyaolicai;

import android.os.AsyncTask;

import com.example.weixin.TransferRecordAdapter;
import com.minetia.utils.MinetiaApi;
import com.obrivio.minetia.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 散标的投资记录
 */
class RecordLoadTask extends AsyncTask<Object, Object, JSONObject> {

	final TouzijiluActivity activity;

	RecordLoadTask(TouzijiluActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingWithMessage("正在加载...");
	}

	@Override
	protected JSONObject doInBackground(Object... params) {
		// productId must be a numeric string, or Integer.parseInt throws NumberFormatException on
		// the background thread.
		return new MinetiaApi().fetchYxTzjl(Integer.parseInt(activity.productId));
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		activity.dismissLoading();
		if (result == null) {
			activity.showToast(R.string.network_timeout_err);
			return;
		}
		try {
			JSONArray array = new JSONArray(result.getString("data"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("user_name", item.getString("user_name"));
				map.put("transfer_num", item.getString("transfer_num"));
				activity.records.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This runs even after a JSON error, so records parsed before the failure are still shown.
		activity.recordList.setAdapter(new TransferRecordAdapter(activity, activity.records));
	}
}
