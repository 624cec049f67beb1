/*
 * Requests a single station message from the server in the background while a loading dialog is
 * shown, then closes the dialog when the call returns.
 */
package com.example.weixin;

import android.os.AsyncTask;

import com.minetia.utils.MinetiaApi;

import org.json.JSONObject;

class LoadMessageDetailTask extends AsyncTask<Object, Object, Object> {

    final Zhanneixinxichaka activity;

    LoadMessageDetailTask(Zhanneixinxichaka activity) {
        super();
        this.activity = activity;
    }

    protected JSONObject requestMessageDetail(String... params) {
        // messageId must be a decimal integer string, because Integer.parseInt otherwise throws
        // NumberFormatException. Both uid and messageId are read when the background work runs.
        return new MinetiaApi().fetchMessage(activity.uid,
                Integer.parseInt(activity.messageId));
    }

    protected void onDetailLoaded(JSONObject json) {
        activity.dismissLoading();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.requestMessageDetail((String[]) params);
    }

    @Override
    protected void onPostExecute(Object json) {
        this.onDetailLoaded((JSONObject) json);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoadingWithMessage("加载中...");
    }
}
