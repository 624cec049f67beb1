/*
 * Shows the user's transfer-out records for the daily product on two tabs: records that can still
 * be transferred out and records already transferred. Both tabs call the same list endpoint, with
 * type 1 or 2, the shared page counter and a page size of 10, and pass the reply to a tab-specific
 * callback. The tab and pull-to-refresh listeners and the callbacks receive this activity and work
 * on its package-visible fields: the lists, the adapters, the empty-state views and page.
 * submitTurnOut sends a transfer request built from a Bundle of money and record id, handled by
 * its own callback.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.adapter.DayHaveTurnOutAdapter;
import com.soltetor.adapter.DayTurnOutAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.DayCanTurnOut;
import com.soltetor.entity.DayHaveTurnOut;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日日盈转出界面
 */
public class DayTurnOutActivity extends BaseActivity {
    Button tabCan, tabHave;
    // 可转出
    List<DayCanTurnOut> canList;
    // 已经转出
    List<DayHaveTurnOut> haveList;
    PullToRefreshListView listView;
    /**
     * One page counter serves both tabs, and both loaders send its current value, so code that
     * switches tabs or refreshes has to set it before calling a loader.
     */
    int page = 0;
    DayTurnOutAdapter canAdapter;
    DayHaveTurnOutAdapter haveAdapter;
    LinearLayout emptyLayout;
    TextView emptyText;

    Handler handler = new DayTurnOutMessageHandler(this);

    /**
     * Callers pass opposite values, so only one tab appears selected, e.g. (true, false) when the
     * "can" tab is active.
     */
    final void setTabSelection(boolean canSelected, boolean haveSelected) {
        tabCan.setSelected(canSelected);
        tabHave.setSelected(haveSelected);
    }

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.dayturn_out));
        setContentView(R.layout.activity_turn_out);
        // The left title-bar icon becomes an explanation button, and its listener gets this
        // activity.
        leftMenuIcon.setBackgroundResource(R.drawable.explain);
        leftMenuIcon.setOnClickListener(new DayTurnOutExplainClickListener(this));
    }

    /**
     * 日日盈转出提交请求
     */
    @SuppressLint("NewApi")
    protected void submitTurnOut(Bundle data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",
                    PreferenceUtils.getString("key_uid", context));
            jsonObject.put("money", data.getString("money", ""));
            jsonObject.put("loan_id", data.getString("in_id", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.TURN_OUT_SUBMIT, jsonObject,
                BaseResult.class, new DayTurnOutSubmitCallback(this));

    }

    View.OnClickListener tabClickListener = new DayTurnOutTabClickListener(this);

    @Override
    public void bindListeners() {
        // Both tabs share one listener, which has to tell them apart by the clicked view.
        tabCan.setOnClickListener(tabClickListener);
        tabHave.setOnClickListener(tabClickListener);
        listView.setOnRefreshListener(new DayTurnOutPullListener(this));
    }

    @Override
    public void initViews() {
        // The lists are created before the first load so the callbacks always have a list to fill,
        // even when the first reply is empty.
        canList = new ArrayList<>();
        haveList = new ArrayList<>();
        tabCan = (Button) findViewById(R.id.btn_can);
        tabHave = (Button) findViewById(R.id.btn_have);
        emptyText = (TextView) findViewById(R.id.data_empty);
        emptyLayout = (LinearLayout) findViewById(R.id.data_empty_layout);
        listView = (PullToRefreshListView) findViewById(R.id.list);
        // The screen opens on the "can" tab and loads its first page right away, with page still
        // at 0.
        setTabSelection(true, false);
        loadCanTurnOutList();
    }

    /**
     * 加载可转出日日盈记录
     */
    protected void loadCanTurnOutList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",
                    PreferenceUtils.getString("key_uid", context));
            // The body differs from loadHaveTurnOut only in this type value, so one endpoint
            // serves both tabs.
            jsonObject.put("type", 1);// 1是可转出记录
            jsonObject.put("page", page);
            // Every request asks for at most 10 records, whatever page is.
            jsonObject.put("max", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.TURN_OUT_LIST, jsonObject,
                BaseResult.class, new DayTurnOutCanListCallback(this));
    }

    /**
     * 加载已转出日日盈记录
     */
    protected void loadHaveTurnOut() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",
                    PreferenceUtils.getString("key_uid", context));
            jsonObject.put("type", 2);// 2是已经转出记录
            jsonObject.put("page", page);
            jsonObject.put("max", 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.TURN_OUT_LIST, jsonObject,
                BaseResult.class, new DayTurnOutHaveListCallback(this));
    }

}
