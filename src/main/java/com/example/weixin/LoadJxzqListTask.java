/*
 * Fetches one page of the product list for JxzqListActivity and either replaces or extends the
 * shown list. activity.hasMore selects the mode. RefreshRunnable sets it true and resets to page
 * 1, while a load-more request sets it false after raising currentPage. In refresh mode the raw
 * JSON is also saved to preferences under "jxzqdata_json".
 */
package com.example.weixin;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.soltetor.prefs.PreferenceUtils;
import com.minetia.entity.JxzqInfoResult;
import com.minetia.utils.MinetiaApi;
import com.obrivio.minetia.R;

import org.json.JSONObject;

class LoadJxzqListTask extends AsyncTask<Object, Object, Object> {
    final JxzqListActivity activity;

    LoadJxzqListTask(JxzqListActivity activity) {
        super();
        this.activity = activity;
    }

    protected JSONObject requestJxzqList(String... params) {
        // Reads currentPage and pageSize at the moment the background work runs.
        return new MinetiaApi().fetchQfyxList(activity.currentPage, activity.pageSize);
    }

    protected void showJxzqList(JSONObject json) {
        // The list view is reset and the loading dialog closed before the result is checked, so
        // both happen even on failure.
        activity.setupListView();
        activity.dismissLoading();

        try {
            if (json == null) {
                activity.showToast(R.string.network_timeout_err);
                // A failed load-more page is asked for again next time.
                if (!activity.hasMore) activity.currentPage--;
            } else {
                if (activity.hasMore) {
                    PreferenceUtils.putString("jxzqdata_json", json.toString(),
                            activity.activity);
                    // Refresh replaces the list object and builds a new adapter around it; pageSum
                    // is taken from the same response.
                    activity.list.clear();
                    activity.list = new Gson().fromJson(json.toString(),
                            JxzqInfoResult.class).mInfo.list;
                    activity.pageSum = new Gson().fromJson(json.toString(),
                            JxzqInfoResult.class).mInfo.pageSum;
                    activity.adapter = new ProductAdapter(
                            activity.getBaseContext(), activity.list);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    // Load-more appends the page to the existing list and pushes it into the
                    // current adapter, which an earlier refresh must have created.
                    activity.list.addAll(new Gson().fromJson(json.toString(),
                            JxzqInfoResult.class).mInfo.list);
                    activity.pageSum = new Gson().fromJson(json.toString(),
                            JxzqInfoResult.class).mInfo.pageSum;
                    activity.adapter.setItems(activity.list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.requestJxzqList((String[]) params);
    }

    @Override
    protected void onPostExecute(Object json) {
        this.showJxzqList((JSONObject) json);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
