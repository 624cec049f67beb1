/*
 * Single click handler for the project detail screen, switching on the view id. Two ids start an
 * investment, after sending logged-out users (empty key_uid) to LoginPwdActivity. btn_action_join
 * checks the typed amount and then calls requestFundAccounts("2"). tv_projectinfo_next_step calls
 * requestFundAccounts("1"). Three tab ids relabel and refill one shared detail area from
 * extraParams, and the fourth tab swaps that area for the paged record list.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.soltetor.R;
import com.soltetor.adapter.ImageGridAdapter;
import com.soltetor.entity.ProjectDayAddRecordInfo;
import com.soltetor.http.ApiUrls;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;

class RecommendProjectInfoClickListener
        implements View.OnClickListener {
    final RecommendProjectInfoActivity activity;

    RecommendProjectInfoClickListener(RecommendProjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                // The checks run in order, and each failure shows a toast and returns: login,
                // empty amount, available balance, then personal limit.
                case R.id.btn_action_join:
                    // not logged in: go to the login screen first
                    if (PreferenceUtils.getString("key_uid", this.activity.context).equals("")) {
                        PreferenceUtils.putString("gesture_flag", "finish", this.activity.context);
                        Intent intent = new Intent(this.activity.context, LoginPwdActivity.class);
                        intent.putExtra("bs", "1");
                        this.activity.startActivity(intent);
                        return;
                    }
                    if (this.activity.etInvestAmount.getText().toString().equals("")) {
                        this.activity.showToast("请输入金额!");
                        return;
                    }
                    // The amount is compared with defaultInterest, which InvestRequestCallBack
                    // lowers after each investment. With 500 available, typing 600 stops here.
                    // Non-numeric text makes parseDouble throw.
                    if (Double.parseDouble(this.activity.etInvestAmount.getText().toString()) > Double.parseDouble(this.activity.defaultInterest)) {
                        this.activity.showToast("可用余额不足");
                        return;
                    }
                    // a limit of 0 means no personal limit
                    if (new BigDecimal(this.activity.maxInvest).compareTo(new BigDecimal(0)) != 0
                            && Double.valueOf(this.activity.etInvestAmount.getText().toString()) > Double.valueOf(this.activity.maxInvest)) {
                        this.activity.showToast("超出个人可购买上限！");
                        return;
                    }
                    // This sends "2". tv_projectinfo_next_step sends "1" to the same request and
                    // skips all the amount checks above.
                    this.activity.requestFundAccounts("2");
                    return;
                // Each of the three detail tabs sets the three headings, fills tvCouponAmount and
                // tvBalanceTotal from extraParams as HTML, and rebuilds recordList with image
                // URLs. Content is refreshed only when extraParams holds a non-null "repayment"
                // entry. Without it, the texts and grid keep whatever was shown last.
                case R.id.btn_pay_account:
                    this.activity.tvAccountBalance.setText("项目简介");
                    this.activity.tvDayBalance.setText("借款用途");
                    this.activity.tvTrialBalance.setText("借款收据");
                    if (this.activity.extraParams.get("repayment") != null) {
                        this.activity.tvCouponAmount.setText(Html.fromHtml(this.activity.extraParams.get("description").toString()));
                        this.activity.tvBalanceTotal.setText(Html.fromHtml(this.activity.extraParams.get("loan_purpose").toString()));
                        // Here loan_documents is a single file name, not an array. An empty name
                        // hides the heading and the grid.
                        if (this.activity.extraParams.get("loan_documents").toString().equals("")) {
                            this.activity.tvTrialBalance.setVisibility(View.GONE);
                            this.activity.gridRecords.setVisibility(View.GONE);
                        } else {
                            this.activity.tvTrialBalance.setVisibility(View.VISIBLE);
                            this.activity.gridRecords.setVisibility(View.VISIBLE);
                        }
                        this.activity.recordList.clear();
                        // Each URL is IMAGE_URL plus the file name, resolved through
                        // ApiUrls.serverUrl. This tab uses adapter mode 1 with one column; the
                        // other two detail tabs use mode 2 with two.
                        this.activity.recordList.add(ApiUrls.serverUrl(this.activity.context, ApiUrls.IMAGE_URL + this.activity.extraParams.get("loan_documents").toString()));
                        this.activity.recordAdapter = new ImageGridAdapter(this.activity.context, this.activity.recordList, 1);
                        this.activity.gridRecords.setAdapter(this.activity.recordAdapter);
                    }
                    // The column count and tab state are set outside the repayment check, so the
                    // tab still switches when no content is reloaded.
                    this.activity.gridRecords.setNumColumns(1);
                    this.activity.scrollPay.smoothScrollTo(0, 0);
                    // The four flags follow the tab order account, trial, day, coupon, and exactly
                    // one is true for each tab.
                    this.activity.setTabsSelected(true, false, false, false);
                    this.activity.listFundTypes.setVisibility(View.GONE);
                    // The detail tabs show layoutPayMode and hide listFundTypes. The coupon tab
                    // does the reverse.
                    this.activity.layoutPayMode.setVisibility(View.VISIBLE);
                    return;
                case R.id.btn_pay_trial:
                    this.activity.tvAccountBalance.setText("个人信息");
                    this.activity.tvDayBalance.setText("收入情况");
                    this.activity.tvTrialBalance.setText("相关证件");
                    if (this.activity.extraParams.get("repayment") != null) {
                        this.activity.tvCouponAmount.setText(Html.fromHtml(this.activity.extraParams.get("company_description").toString()));
                        this.activity.tvBalanceTotal.setText(Html.fromHtml(this.activity.extraParams.get("operating_state").toString()));
                        try {
                            this.activity.recordList.clear();
                            // correlation_certificate is parsed as a JSON array of file names, and
                            // an empty array hides the heading and grid. If parsing fails,
                            // recordList stays empty, the earlier visibility is kept, and the new
                            // adapter shows nothing.
                            JSONArray array = new JSONArray(this.activity.extraParams.get("correlation_certificate").toString());
                            if (array.length() == 0) {
                                this.activity.tvTrialBalance.setVisibility(View.GONE);
                                this.activity.gridRecords.setVisibility(View.GONE);
                            } else {
                                this.activity.tvTrialBalance.setVisibility(View.VISIBLE);
                                this.activity.gridRecords.setVisibility(View.VISIBLE);
                            }
                            for (int i = 0; i < array.length(); i++) {
                                this.activity.recordList.add(ApiUrls.serverUrl(this.activity.context, ApiUrls.IMAGE_URL + array.get(i).toString()));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        this.activity.recordAdapter = new ImageGridAdapter(this.activity.context, this.activity.recordList, 2);
                        this.activity.gridRecords.setAdapter(this.activity.recordAdapter);
                    }
                    this.activity.gridRecords.setNumColumns(2);
                    this.activity.setTabsSelected(false, true, false, false);
                    this.activity.scrollPay.smoothScrollTo(0, 0);
                    this.activity.listFundTypes.setVisibility(View.GONE);
                    this.activity.layoutPayMode.setVisibility(View.VISIBLE);
                    return;
                case R.id.btn_pay_coupon:
                    // Paging restarts at 0, and addRecords is reset to a single blank entry before
                    // loadDayAddRecords runs.
                    this.activity.page = 0;
                    this.activity.setTabsSelected(false, false, false, true);
                    this.activity.scrollPay.smoothScrollTo(0, 0);
                    this.activity.listFundTypes.setVisibility(View.VISIBLE);
                    this.activity.layoutPayMode.setVisibility(View.GONE);
                    this.activity.addRecords.clear();
                    this.activity.addRecords.add(new ProjectDayAddRecordInfo());
                    this.activity.loadDayAddRecords();
                    return;
                case R.id.tv_projectinfo_next_step:
                    // not logged in: go to the login screen first
                    if (PreferenceUtils.getString("key_uid", this.activity.context).equals("")) {
                        PreferenceUtils.putString("gesture_flag", "finish", this.activity.context);
                        Intent intent = new Intent(this.activity.context, LoginPwdActivity.class);
                        intent.putExtra("bs", "1");
                        this.activity.startActivity(intent);
                        return;
                    }
                    // A logged-in user goes straight to the request with "1", without the amount
                    // checks that btn_action_join applies.
                    this.activity.requestFundAccounts("1");
                    return;
                // This follows the same pattern as btn_pay_trial, but uses repayment,
                // guarantee_company_description and guarantee_info_pics.
                case R.id.btn_pay_day:
                    this.activity.tvAccountBalance.setText("还款来源");
                    this.activity.tvDayBalance.setText("风险控制");
                    this.activity.tvTrialBalance.setText("抵押资料");
                    if (this.activity.extraParams.get("repayment") != null) {
                        this.activity.tvCouponAmount.setText(Html.fromHtml(this.activity.extraParams.get("repayment").toString()));
                        this.activity.tvBalanceTotal.setText(Html.fromHtml(this.activity.extraParams.get("guarantee_company_description").toString()));
                        try {
                            this.activity.recordList.clear();
                            JSONArray array = new JSONArray(this.activity.extraParams.get("guarantee_info_pics").toString());
                            if (array.length() == 0) {
                                this.activity.tvTrialBalance.setVisibility(View.GONE);
                                this.activity.gridRecords.setVisibility(View.GONE);
                            } else {
                                this.activity.tvTrialBalance.setVisibility(View.VISIBLE);
                                this.activity.gridRecords.setVisibility(View.VISIBLE);
                            }
                            for (int i = 0; i < array.length(); i++) {
                                this.activity.recordList.add(ApiUrls.serverUrl(this.activity.context, ApiUrls.IMAGE_URL + array.get(i).toString()));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        this.activity.recordAdapter = new ImageGridAdapter(this.activity.context, this.activity.recordList, 2);
                        this.activity.gridRecords.setAdapter(this.activity.recordAdapter);
                    }
                    this.activity.gridRecords.setNumColumns(2);
                    // The adapter is built again outside the check. Even without repayment, the
                    // grid gets a fresh two-column adapter over whatever recordList holds from the
                    // previous tab.
                    this.activity.recordAdapter = new ImageGridAdapter(this.activity.context, this.activity.recordList, 2);
                    this.activity.gridRecords.setAdapter(this.activity.recordAdapter);
                    this.activity.scrollPay.smoothScrollTo(0, 0);
                    this.activity.setTabsSelected(false, false, true, false);
                    this.activity.listFundTypes.setVisibility(View.GONE);
                    this.activity.layoutPayMode.setVisibility(View.VISIBLE);
                    return;
                // Any other view id is ignored.
                default:
                    return;
            }
        }
    }
}
