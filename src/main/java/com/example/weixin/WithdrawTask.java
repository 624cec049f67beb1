/*
 * Submits a withdrawal for the activity's uid using the amount, password and verification code
 * typed on the screen. A loading dialog covers the request. A status of "1" shows a success toast,
 * broadcasts com.obrivio.broadcast.YHK and closes the screen. Any other status shows the server's
 * info text.
 */
package com.example.weixin;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.minetia.commons.Logger;
import com.minetia.utils.MinetiaApi;

import org.json.JSONException;
import org.json.JSONObject;

class WithdrawTask extends AsyncTask<Object, Object, Object> {
    final TIxianjineActivity activity;

    WithdrawTask(TIxianjineActivity activity) {
        super();
        this.activity = activity;
    }

    protected JSONObject submitWithdraw(String... params) {
        // The three inputs are read when the background work runs, not when the confirm button is
        // clicked.
        return new MinetiaApi().withdrawFunds(activity.uid,
                activity.amountInput.getText().toString(),
                activity.passwordView.getText().toString(),
                activity.codeInput.getText().toString());
    }

    protected void onWithdrawResult(JSONObject json) {
        activity.dismissLoading();
        Logger.info(activity.tag, json.toString());
        try {
            if (json.getString("status").equals("1")) {
                Toast.makeText(activity.getApplicationContext(),
                        "提现成功，请注意您的银行卡资金的变化", Toast.LENGTH_SHORT).show();
                Intent mIntent = new Intent();
                mIntent.setAction("com.obrivio.broadcast.YHK");
                // The action is sent with no extras, and any receiver registered for it is
                // notified before this screen closes.
                activity.sendBroadcast(mIntent);
                activity.finish();
            } else {
                activity.showToastMessage(json.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.submitWithdraw((String[]) params);
    }

    @Override
    protected void onPostExecute(Object json) {
        this.onWithdrawResult((JSONObject) json);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoadingWithMessage("正在处理请稍后...");
    }
}
