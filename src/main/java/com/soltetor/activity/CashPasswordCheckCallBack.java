/*
 * Handles the account check that runs before investing or recharging on the project detail screen.
 * On a "001" result the payload is parsed as JSON and passes through a chain of gates. An
 * unverified user gets the real-name dialog. Action "1" opens the recharge screen. A cash_password
 * of "0" opens the set-password dialog. Otherwise the typed amount is checked against lastMoney,
 * startMoney and addMoney before moving on. A non-"001" result only toasts ret_msg, and a JSON
 * error is printed and stops the chain.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CashPasswordCheckCallBack extends RequestCallBackSub<BaseResult> {
    final RecommendProjectInfoActivity activity;
    private final String action;

    CashPasswordCheckCallBack(RecommendProjectInfoActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        super.onFailure(exception, message);
        this.activity.hideLoading();
        this.activity.showToast(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.showLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResult> response) {
        super.onSuccess(response);
        this.activity.hideLoading();
        String encrypt = response.result.getEncrypt();
        CacheUtils.dump(this.activity.classTag, encrypt);
        if (response.result.ret_code.equals("001")) {
            try {
                JSONObject object = new JSONObject(encrypt);
                String cashPassword = object.getString("cash_password");
                // An authentication_status of "0" stops here. Any other status first saves
                // real_name and id_card to preferences, then continues.
                if (object.getString("authentication_status").equals("0")) {
                    this.activity.showRealNameDialog();
                } else {
                    PreferenceUtils.putString("key_realname", object.getString("real_name"), this.activity.context);
                    PreferenceUtils.putString("key_id_card", object.getString("id_card"), this.activity.context);
                    // Action "1" comes from tv_projectinfo_next_step. It opens
                    // RechargeAndBindActivity with request code 1 regardless of cash_password.
                    if (this.action.equals("1")) {
                        Intent intent = new Intent(this.activity.context, RechargeAndBindActivity.class);
                        this.activity.startActivityForResult(intent, 1);
                    } else if (cashPassword.equals("0")) {
                        this.activity.showSetTradePasswordDialog();
                    } else {
                        RecommendProjectInfoActivity.hideKeyboard(this.activity.context);
                        String amount = this.activity.etInvestAmount.getText().toString();
                        // Empty input is caught here. Other non-numeric text makes parseDouble
                        // throw NumberFormatException, which the JSONException catch does not
                        // handle.
                        if (amount.equals("")) {
                            this.activity.showToast("请输入金额!");
                        } else {
                            double value = Double.parseDouble(amount);
                            // The amount must not exceed lastMoney, must be at least startMoney,
                            // and must land on a step of addMoney above it. For example, with
                            // startMoney 100 and addMoney 50, 250 passes because (250 - 100) % 50
                            // is 0. 260 leaves 10, so the field is cleared and investHint is
                            // shown.
                            if (value > Double.parseDouble(this.activity.lastMoney)) {
                                this.activity.showToast("投资金额超出可投余额");
                            } else if (value >= Double.parseDouble(this.activity.startMoney)
                                    && (value - Double.parseDouble(this.activity.startMoney)) % Double.parseDouble(this.activity.addMoney) == 0) {
                                // A loan_type of "1" adds a user-status request before payment. An
                                // empty or any other loan_type goes straight to the pay confirm
                                // dialog.
                                if (!TextUtils.isEmpty(this.activity.projectInfo.loan_type) && this.activity.projectInfo.loan_type.equals("1")) {
                                    this.activity.requestUserStatus();
                                } else {
                                    this.activity.showPayConfirmDialog();
                                }
                            } else {
                                this.activity.etInvestAmount.setText("");
                                this.activity.showToast(this.activity.investHint);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.activity.showToast(response.result.ret_msg);
        }
    }
}
