/*
 * Lists the user's bill, recharge or withdrawal records in one pull-to-refresh list, with three
 * tab buttons choosing which kind is shown. Each kind has its own list and adapter, but all three
 * share pageIndex and request 10 records per page. The listeners and callbacks that switch tabs or
 * change page therefore have to keep pageIndex in step with the list shown. The "isWithdrawals"
 * intent extra decides the first tab and the first load.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.Button;

import com.soltetor.R;
import com.soltetor.adapter.RechargeRecordAdapter;
import com.soltetor.adapter.UserBillRecordAdapter;
import com.soltetor.adapter.WithdrawRecordAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.RechargeRecordInfo;
import com.soltetor.entity.UserBillRecordInfo;
import com.soltetor.entity.WithdrawRecordInfo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailableActivity extends BaseActivity {

    PullToRefreshListView listView;
    Button billTab;
    Button rechargeTab;
    Button withdrawTab;
    //定义适配器
    UserBillRecordAdapter billAdapter;
    RechargeRecordAdapter rechargeAdapter;
    WithdrawRecordAdapter withdrawAdapter;
    //定义集合
    List<UserBillRecordInfo> billRecords = new ArrayList<UserBillRecordInfo>();
    List<RechargeRecordInfo> rechargeRecords = new ArrayList<RechargeRecordInfo>();
    List<WithdrawRecordInfo> withdrawRecords = new ArrayList<WithdrawRecordInfo>();
    //定义当前页面
    int pageIndex = 0;
    private boolean withdrawalMode = false;
    View.OnClickListener clickListener = new AvailableTabClickListener(this);

    /**
     * The calls in initViews pass a single true flag, which marks the tab whose records are being
     * loaded.
     */
    final void setTabSelection(boolean billSelected, boolean rechargeSelected, boolean withdrawSelected) {
        billTab.setSelected(billSelected);
        rechargeTab.setSelected(rechargeSelected);
        withdrawTab.setSelected(withdrawSelected);
    }

    /**
     * Same request body as the other two loaders: stored user id, current pageIndex and a page
     * size of 10. The flag is passed to UserBillRecordCallback. A JSONException is only printed
     * and the request is still sent.
     */
    final void loadBillRecords(boolean shoDlg) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PreferenceUtils.getString("key_uid", context));
            object.put("page", pageIndex);
            object.put("max", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.sendRequest(context, true, ApiUrls.USER_BILL_RECORDS, object, BaseResult.class, new UserBillRecordCallback(this, shoDlg));
    }

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.text_mine_available));
        setContentView(R.layout.available);
    }

    /**
     * 加载提现纪录
     */
    protected void loadWithdrawRecords(boolean shouldPd) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PreferenceUtils.getString("key_uid", context));
            object.put("page", pageIndex);
            object.put("max", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Differs from the other loaders only in endpoint and callback type.
        HttpRequest.sendRequest(context, true, ApiUrls.WITHDRAW_RECORDS, object, BaseResult.class, new WithdrawRecordCallback(this, shouldPd));
    }

    @Override
    public void bindListeners() {
        billTab.setOnClickListener(clickListener);
        rechargeTab.setOnClickListener(clickListener);
        withdrawTab.setOnClickListener(clickListener);
        listView.setOnRefreshListener(new AvailableRefreshListener(this));
    }

    /**
     * 加载充值纪录
     */
    protected void loadRechargeRecords(boolean shouldPd) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PreferenceUtils.getString("key_uid", context));
            object.put("page", pageIndex);
            object.put("max", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.sendRequest(context, true, ApiUrls.RECHARGE_RECORDS, object, BaseResult.class, new RechargeRecordCallback(this, shouldPd));
    }

    @Override
    public void initViews() {
        billTab = (Button) findViewById(R.id.bill_tab);
        rechargeTab = (Button) findViewById(R.id.recharge_tab);
        withdrawTab = (Button) findViewById(R.id.withdraw_tab);
        listView = (PullToRefreshListView) findViewById(R.id.listView1);

        // Defaults to false when the extra is absent, which opens the bill tab.
        withdrawalMode = getIntent().getBooleanExtra("isWithdrawals", false);
        if (withdrawalMode) {
            setTabSelection(false, false, true);
            // The first load starts only after all four views have been found.
            loadWithdrawRecords(true);
        } else {
            setTabSelection(true, false, false);
            loadBillRecords(true);
        }
    }
}
