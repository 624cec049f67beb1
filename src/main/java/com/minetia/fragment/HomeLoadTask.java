/*
 * Fetches HOME_URL on a background thread and refills the fragment's product rows. onPreExecute
 * shows a dialog unless HomeRefreshListener set refreshRequested first. onPostExecute first ends
 * the dialog and the refresh header and clears the flag. It then stops if the fragment is detached
 * or the result is null. On success the raw JSON is cached and productList is rebuilt in step with
 * productContainer, so addProductView(i) can read entry i.
 */
package com.minetia.fragment;

import android.os.AsyncTask;

import com.minetia.commons.ApiUrls;
import com.minetia.utils.JsonGetLoader;
import com.obrivio.minetia.R;
import com.soltetor.prefs.PreferenceUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取首页产品列表：存入缓存并重建产品行
 */
class HomeLoadTask extends AsyncTask<Object, Object, JSONObject> {

	final HomePageFragment fragment;

	HomeLoadTask(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 下拉刷新时由刷新头显示进度
		if (!fragment.refreshRequested) {
			fragment.showLoading("正在加载...");
		}
	}

	@Override
	protected JSONObject doInBackground(Object... params) {
		return new JsonGetLoader().fetchJson(ApiUrls.HOME_URL);
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		fragment.dismissDialog();
		fragment.refreshScroll.onRefreshComplete();
		fragment.refreshRequested = false;
		// This check comes after the reset steps, so a detached fragment still loses its spinner
		// and refresh state.
		if (fragment.getActivity() == null) {
			return;
		}
		if (json == null) {
			fragment.showToast(R.string.network_timeout_err);
			return;
		}
		try {
			JSONArray array = json.getJSONArray("data");
			PreferenceUtils.putString("homepagefragment_json", json.toString(), fragment.getActivity());
			fragment.productContainer.removeAllViews();
			fragment.productList.clear();
			fragment.productCount = array.length();
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				HashMap<String, Object> map = new HashMap<String, Object>();
				for (Iterator<String> keys = item.keys(); keys.hasNext();) {
					String key = keys.next();
					// Every value is stored as its toString, so numbers and nested objects arrive
					// as strings; the row listeners call toString on them again.
					map.put(key, item.get(key).toString());
				}
				fragment.productList.add(map);
				fragment.addProductView(i);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
