/*
 * Fetches the list from the URL passed to execute and builds two maps for each item. The nine KEYS
 * are copied as strings into a raw map, and the raw maps are saved to UserSession. A copy with
 * product_name and name renamed to title and titlenum fills activity.productList for
 * ProductListAdapter. There is no onPreExecute, and the pull-to-refresh header is ended when the
 * result arrives, even when it is null.
 */
package com.obrivio.woyaolicai;

import android.os.AsyncTask;

import com.example.session.UserSession;
import com.minetia.utils.JsonGetLoader;
import com.obrivio.minetia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取优选理财列表：存入本地缓存并显示
 */
class ProductListLoadTask extends AsyncTask<String, Object, JSONObject> {

	private static final String[] KEYS = { "product_name", "name", "id", "life_cycle", "ev_rate", "per_transfer",
			"people_num", "type", "transfer_num" };

	final WoyaolicaiActivity activity;

	ProductListLoadTask(WoyaolicaiActivity activity) {
		this.activity = activity;
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		return new JsonGetLoader().fetchJson(params[0]);
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		activity.listView.onRefreshComplete();
		if (json == null) {
			activity.showToast(R.string.network_timeout_err);
			return;
		}
		try {
			JSONArray array = new JSONArray(json.getString("data"));
			List<HashMap<String, Object>> cache = new ArrayList<HashMap<String, Object>>();
			activity.productList.clear();
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				HashMap<String, Object> raw = new HashMap<String, Object>();
				for (String key : KEYS) {
					// getString throws on a missing key, so every item must carry all nine keys.
					raw.put(key, item.getString(key));
				}
				cache.add(raw);
				// 列表用 title 和 titlenum 显示名称与期号
				HashMap<String, Object> temp = new HashMap<String, Object>(raw);
				temp.put("title", temp.remove("product_name"));
				temp.put("titlenum", temp.remove("name"));
				activity.productList.add(temp);
			}
			new UserSession(activity).saveProductList(cache);
			activity.adapter = new ProductListAdapter(activity, activity.productList);
			activity.listView.setAdapter(activity.adapter);
			// loaded becomes true only after the new adapter is set.
			activity.loaded = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
