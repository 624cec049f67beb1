/*
 * Loads the transfer records for one item of YxtzActivity and shows them as a list. The background
 * step parses each data entry into a map of user_name and transfer_num and appends it to
 * activity.records. The main thread then wraps the returned list in a TransferRecordAdapter.
 */
package com.example.weixin;

import android.os.AsyncTask;

import com.minetia.utils.MinetiaApi;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadTransferRecordsTask extends AsyncTask<Object, Object, Object> {
    final YxtzActivity activity;

    LoadTransferRecordsTask(YxtzActivity activity) {
        super();
        this.activity = activity;
    }

    protected List<HashMap<String, Object>> loadTransferRecords(
            String... params) {
        JSONObject response;
        try {
            // recordId must parse as an int. A null response skips parsing, and the list is
            // returned as it was.
            response = new MinetiaApi().fetchJxRecord(Integer.parseInt(activity.recordId));
            if (response != null) {
                JSONArray array = new JSONArray(response.getString(
                        "data").toString());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array
                            .getJSONObject(i);
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("user_name", item.get("user_name")
                            .toString());
                    map.put("transfer_num", item.get("transfer_num")
                            .toString());
                    activity.records.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the activity's own list even after a parse error, so rows added before the error
        // are still shown.
        return activity.records;
    }

    protected void showTransferRecords(List<HashMap<String, Object>> records) {
        activity.dismissLoading();
        // Because the activity's list is passed straight through, this check passes whenever
        // onCreate has created that list.
        if (records != null) {
            TransferRecordAdapter adapter = new TransferRecordAdapter(
                    activity.getBaseContext(), records);
            activity.recordList.setAdapter(adapter);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.loadTransferRecords((String[]) params);
    }

    @Override
    protected void onPostExecute(Object records) {
        this.showTransferRecords((List<HashMap<String, Object>>) records);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoadingWithMessage("正在加载...");
    }
}
