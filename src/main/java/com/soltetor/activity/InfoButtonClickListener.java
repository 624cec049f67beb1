/*
 * Handles the buttons on DayDayWinInfoActivity. The charge and confirm buttons send a logged-out
 * user (empty key_uid) to LoginPwdActivity. A logged-in user gets loadAccountInfo, with type "1"
 * or "2" passed on to CashPasswordCallback. The three tab buttons switch the content between the
 * web view and a paged list. The list tabs set initialPage, reset page and clear the shared list
 * before loading, and PageSwitchClickListener relies on that state.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.entity.DayAddRecordInfo;
import com.soltetor.prefs.PreferenceUtils;

class InfoButtonClickListener implements View.OnClickListener {
	final DayDayWinInfoActivity activity;
    InfoButtonClickListener(DayDayWinInfoActivity activity){
        this.activity=activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_fixed_day_period_info_charge:
                if (PreferenceUtils.getString("key_uid", activity.context).equals("")) {
                    // The "finish" flag and the "bs" extra are set before login starts. Both the
                    // charge and confirm buttons do this.
                    PreferenceUtils.putString("gesture_flag", "finish", activity.context);
                    Intent intent = new Intent(activity.context, LoginPwdActivity.class);
                    intent.putExtra("bs", "1");
                    activity.startActivity(intent);
                } else
                    activity.loadAccountInfo("1");//获取账户信息
                break;
            case R.id.activity_fixed_day_period_info_confirm:
                if (PreferenceUtils.getString("key_uid", activity.context).equals("")) {
                    PreferenceUtils.putString("gesture_flag", "finish", activity.context);
                    Intent intent = new Intent(activity.context, LoginPwdActivity.class);
                    intent.putExtra("bs", "1");
                    activity.startActivity(intent);
                } else {
                    // Before account information is fetched, the amount must be non-empty and no
                    // greater than activity.interestRate. For example, "500" against "300" shows
                    // the insufficient-balance toast. TransferResultCallback lowers interestRate
                    // after each transfer.
                    String investMoney = activity.investEditText.getText().toString();
                    if (investMoney.equals(""))
                        activity.showToast("请输入金额!");
                    else if (Double.parseDouble(activity.interestRate) < Double.parseDouble(investMoney))
                        activity.showToast("可用余额不足");
                    else
                        activity.loadAccountInfo("2");//获取账户信息
                }
                break;
            case R.id.activity_fixed_day_period_info_btn1:
                // The detail tab only changes visibility. It leaves page, initialPage and the
                // lists as they are.
                activity.contentPage.switchToDetail();
                activity.setTabSelected(true, false, false);
                activity.webView.setVisibility(View.VISIBLE);
                activity.scrollView.setVisibility(View.GONE);
                break;
            case R.id.activity_fixed_day_period_info_btn2:
                // initialPage 1 makes later load-more clicks call loadRecords. Clearing borrowers
                // and setting page to 0 lets BorrowerListCallback build a fresh adapter.
                activity.initialPage = 1;
                activity.page = 0;
                activity.borrowers.clear();
                activity.contentPage.switchToList();
                activity.setTabSelected(false, true, false);
                activity.webView.setVisibility(View.GONE);
                activity.scrollView.setVisibility(View.VISIBLE);
                activity.loadRecords();
                break;
            case R.id.activity_fixed_day_period_info_btn3:
                activity.initialPage = 2;
                activity.page = 0;
                activity.records.clear();
                // A blank DayAddRecordInfo is added as the first entry after clearing, and
                // DayAddRecordCallback counts it in its hide-load-more threshold.
                activity.records.add(new DayAddRecordInfo());
                activity.contentPage.switchToList();
                activity.setTabSelected(false, false, true);
                activity.webView.setVisibility(View.GONE);
                activity.scrollView.setVisibility(View.VISIBLE);
                activity.loadMoreRecords();
                break;
        }
    }
}
