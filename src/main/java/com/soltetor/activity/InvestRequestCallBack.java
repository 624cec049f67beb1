/*
 * Handles the response to the invest submission. On "001" it closes the password and confirm
 * dialogs and reloads the loan detail. It then lowers the shown available balance
 * (defaultInterest) and the remaining amount (lastMoney) by the amount invested, sends four
 * broadcasts and clears the amount field. The ret_msg toast follows every successful response. A
 * failure hides loading and toasts the library's message.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;

class InvestRequestCallBack extends RequestCallBackSub<BaseResultNo> {
    final RecommendProjectInfoActivity activity;

    InvestRequestCallBack(RecommendProjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        super.onFailure(exception, message);
        this.activity.hideLoading();
        this.activity.showToast(message);
    }

    @Override
    public void onStart() {
        this.activity.showLoading();
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResultNo> response) {
        super.onSuccess(response);
        this.activity.hideLoading();
        String encrypt = response.result.getEncrypt();
        CacheUtils.dump(this.activity.classTag, encrypt);
        if (response.result.ret_code.equals("001")) {
            this.activity.passwordDialog.dismiss();
            this.activity.confirmDialog.dismiss();
            this.activity.requestLoanDetail();
            // subtract the invested amount from the shown balances
            this.activity.tvInfoExtra.setText(String.valueOf(CommonUtils.formatAmount(Double.valueOf(Double.parseDouble(this.activity.defaultInterest)
                    - Double.parseDouble(this.activity.etInvestAmount.getText().toString())))));
            // The text views get formatAmount of each difference, while the string fields keep
            // roundAmount of it. Later checks by the join button and CashPasswordCheckCallBack
            // therefore use the reduced value. For example, 1000 available with 300 typed leaves
            // 700.
            this.activity.defaultInterest = String.valueOf(CommonUtils.roundAmount(Double.parseDouble(this.activity.defaultInterest)
                    - Double.parseDouble(this.activity.etInvestAmount.getText().toString())));
            this.activity.tvRemainAmount.setText(String.valueOf(CommonUtils.formatAmount(Double.valueOf(Double.parseDouble(this.activity.lastMoney)
                    - Double.parseDouble(this.activity.etInvestAmount.getText().toString())))));
            this.activity.lastMoney = String.valueOf(CommonUtils.roundAmount(Double.parseDouble(this.activity.lastMoney)
                    - Double.parseDouble(this.activity.etInvestAmount.getText().toString())));
            // These are four action-only broadcasts, one for each action string.
            Intent intent1 = new Intent("com.soltetor.fragment.RecommendFragment");
            this.activity.sendBroadcast(intent1);
            Intent intent2 = new Intent("com.soltetor.fragment.ActivityFragment");
            this.activity.sendBroadcast(intent2);
            Intent intent3 = new Intent("com.soltetor.activity.ProjectListActivity");
            this.activity.sendBroadcast(intent3);
            Intent intent4 = new Intent("com.soltetor.fragment.DayDayFragment");
            this.activity.sendBroadcast(intent4);
            // The field is cleared only after all four subtractions, because each one rereads it
            // and parseDouble("") would throw.
            this.activity.etInvestAmount.setText("");
        }
        this.activity.showToast(response.result.ret_msg);
    }
}
