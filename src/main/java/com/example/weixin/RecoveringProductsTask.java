/*
 * Loads the user's in-recovery investments off the main thread and shows them in the activity's
 * list. onPreExecute shows a loading dialog, and doInBackground calls the API with the activity's
 * uid. onPostExecute fills the shared items list with one map per entry holding every KEYS field.
 * It then binds name and add time to a two-line list.
 */
package com.example.weixin;

import android.os.AsyncTask;
import android.widget.SimpleAdapter;

import com.minetia.utils.MinetiaApi;
import com.obrivio.minetia.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已投项目中回收中的一页
 */
class RecoveringProductsTask extends AsyncTask<Object, Object, JSONObject> {
    /** 每一项的字段，也是详情页的 extras */
    static final String[] KEYS = { "namepro", "deadline", "borrowinterestrate", "shuhuifangshi", "investorCapital",
            "yuqishouyi", "zongjijine", "addtime" };

    final Qingfuying activity;

    RecoveringProductsTask(Qingfuying activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoadingWithMessage("正在加载...");
    }

    @Override
    protected JSONObject doInBackground(Object... params) {
        // A null result is reported as a network timeout in onPostExecute.
        return new MinetiaApi().fetchHubHistory(activity.uid);
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        activity.dismissLoading();
        // On a null result the existing items and adapter are left as they were.
        if (json == null) {
            activity.showToast(R.string.network_timeout_err);
            return;
        }
        try {
            JSONArray array = new JSONArray(json.getString("data"));
            // Cleared only after data parses as an array, so a response without a valid array
            // keeps the old rows; an error partway through leaves the rows added so far.
            activity.items.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<String, Object>();
                for (String key : KEYS) {
                    // optString stores an empty string for a missing field, so every map holds all
                    // KEYS as strings.
                    map.put(key, item.optString(key));
                }
                activity.items.add(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new adapter is set even after a parse error, showing whatever items holds at that
        // point.
        activity.listView.setAdapter(new SimpleAdapter(activity, activity.items, android.R.layout.simple_list_item_2,
                new String[] { "namepro", "addtime" }, new int[] { android.R.id.text1, android.R.id.text2 }));
    }
}
