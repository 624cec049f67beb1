/*
 * Loads the user's withdrawal account details in the background and fills the withdrawal screen
 * with them. onPreExecute shows a loading dialog and doInBackground calls the withdrawals API with
 * the activity's uid. onPostExecute then hands the JSON to showBankInfo on the main thread.
 * showBankInfo masks the holder's name and card number for display and copies the amounts into
 * TIxianjineActivity fields for later use.
 */
package com.example.weixin;

import android.os.AsyncTask;

import com.example.session.UserSession;
import com.soltetor.utils.CommonUtils;
import com.minetia.utils.MinetiaApi;

import org.json.JSONException;
import org.json.JSONObject;

class LoadBankInfoTask extends AsyncTask<Object, Object, Object> {
    final TIxianjineActivity activity;

    LoadBankInfoTask(TIxianjineActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the background thread; the params are ignored and the request uses only
     * activity.uid.
     */
    protected JSONObject requestBankInfo(String... params) {
        return new MinetiaApi().fetchWithdrawals(activity.uid);
    }

    protected void showBankInfo(JSONObject jsonObject) {
        // The loading dialog is closed first, so it goes away on every outcome, including a null
        // response or a parse error.
        activity.dismissLoading();
        if (jsonObject != null) {
            try {
                // Only a status of "1" updates the screen; any other status leaves the views and
                // fields as they were.
                if (jsonObject.getString("status").toString().equals("1")) {
                    // The data field holds the account object; it is read as a string and parsed
                    // again.
                    String place = jsonObject.getString("data").toString();
                    JSONObject temp = new JSONObject(place);
                    // The holder's name comes from the local user session, not from the response.
                    // All but its first character become stars, so a three-character name shows
                    // its first character followed by two stars.
                    String realName = new UserSession(activity.getApplicationContext())
                            .getUserInfo().get("realname");
                    StringBuilder s = new StringBuilder();
                    int length = realName.length()
                            - realName.substring(0, 1).length();
                    for (int j = 0; j < length; j++) {
                        s.append("*");
                    }
                    activity.accountNameView
                            .setText(realName.substring(0, 1) + s.toString());
                    StringBuilder sb = new StringBuilder();
                    // Number of stars is the length minus the first four and last four characters,
                    // so a 16-digit number hides 8.
                    int hiddenDigits = temp.getString("bank_num").length()
                            - temp.getString("bank_num").substring(0, 4)
                            .length()
                            - temp.getString("bank_num")
                            .substring(
                                    temp.getString("bank_num").length()
                                            - 4,
                                    temp.getString("bank_num")
                                            .length())
                            .length();
                    for (int j = 0; j < hiddenDigits; j++) {
                        sb.append("*");
                    }
                    // Shows the first four characters, then the stars, then the last four, so
                    // "1234567890123456" becomes "1234********3456".
                    activity.accountView
                            .setText(temp
                                    .getString("bank_num")
                                    .substring(0, 4)
                                    + sb.toString()
                                    + temp.getString("bank_num").substring(
                                    temp.getString("bank_num")
                                            .length() - 4,
                                    temp.getString("bank_num")
                                            .length()));
                    activity.hintView.setText(temp
                            .getString("bank_name"));
                    // all_money is passed to formatMoney with the pattern "0.00" for display and
                    // is also kept raw as availableBalance below.
                    activity.availableAmountView.setText(CommonUtils.formatMoney(
                            temp.getDouble("all_money"), "0.00"));
                    // The remaining values are stored as unformatted strings for use elsewhere in
                    // the activity.
                    activity.investedAmount = temp
                            .getString("account_money");
                    activity.repaidAmount = temp.getString("back_money");
                    activity.minFee = temp
                            .getString("withdraw_money");
                    activity.availableBalance = temp
                            .getString("all_money");
                    activity.pendingAmount = temp
                            .getString("fl_fee");
                    activity.feeDeduction = temp.getString("xe_fee");
                    activity.feeNote = temp.getString("dr_quota");
                    activity.feeRate = temp.getString("db_quota");
                    activity.fee = temp.getString("fee");
                    activity.minimumAmount = temp
                            .getString("true_money");
                }
            } catch (JSONException e) {
                // A missing key or malformed data only prints the stack trace; views filled before
                // the failure keep their new text.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.requestBankInfo((String[]) params);
    }

    @Override
    protected void onPostExecute(Object jsonObject) {
        this.showBankInfo((JSONObject) jsonObject);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoadingWithMessage("正在提交...");
    }
}
