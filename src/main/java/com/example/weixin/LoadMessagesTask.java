/*
 * Loads the user's station messages and shows them in Zhanneixinxi's list. The background call
 * fetches by activity.uid. On the main thread, each array entry becomes a map with status, id,
 * title, msg and send_time, which is appended to activity.messages. The list then gets a new
 * MessageAdapter over those messages. A null response only shows a timeout toast.
 */
package com.example.weixin;

import android.os.AsyncTask;
import android.view.View;

import com.minetia.utils.MinetiaApi;
import com.obrivio.minetia.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadMessagesTask extends AsyncTask<Object, Object, Object> {
    final Zhanneixinxi activity;

    LoadMessagesTask(Zhanneixinxi activity) {
        super();
        this.activity = activity;
    }

    protected JSONObject requestMessages(String... params) {
        return new MinetiaApi().fetchSysMessages(activity.uid);
    }

    protected void showMessages(JSONObject json) {
        // The loading dialog is closed before any check, so it is dismissed on every path.
        activity.dismissLoading();
        if (json == null) {
            activity.showToast(R.string.network_timeout_err);
        } else {
            try {
                String data = json.getString("data").toString();
                // A JSON null data field reads as the text "null"; that text or an empty string
                // shows the empty-state view instead of a list.
                if (!data.equals("null") && !data.equals("")) {
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject dataItems = array.getJSONObject(i);
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        // A status of 1 is labelled as read; every other number is labelled as
                        // unread.
                        if (Integer.parseInt(dataItems.getString("status")
                                .toString()) == 1) {
                            item.put("status", "已阅读");
                        } else {
                            item.put("status", "未阅读");
                        }
                        item.put("id", dataItems.getString("id"));
                        item.put("title", dataItems.getString("title")
                                .toString());
                        item.put("msg", dataItems.getString("msg")
                                .toString());
                        // send_time is in seconds, and appending "000" turns it into milliseconds,
                        // so "1500000000" becomes 1500000000000.
                        long time = Long.parseLong(dataItems
                                .getString("send_time").toString()
                                + "000");

                        item.put("send_time", activity.formatDate(time));
                        // Items keep server order, which MessageItemClickListener relies on when
                        // it looks a row up by position.
                        activity.messages.add(item);
                    }
                    MessageAdapter adapter = new MessageAdapter(
                            activity.getApplicationContext(), activity.messages);
                    activity.messageList.setAdapter(adapter);
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.requestMessages((String[]) params);
    }

    @Override
    protected void onPostExecute(Object json) {
        this.showMessages((JSONObject) json);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoadingWithMessage("正在加载...");
    }
}
