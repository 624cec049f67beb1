/*
 * Pull-to-refresh list of projects for one loan type read from the intent, fetched ten per page.
 * Item taps, refreshes, countdown messages and broadcasts are each handled by a separate class
 * holding this activity. refreshTimer and refreshTask are package-visible and not created here;
 * onDestroy cancels the timer if one was set and unregisters the receiver.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Handler;
import android.widget.AdapterView;

import com.soltetor.R;
import com.soltetor.adapter.ProjectListAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.ProjectContentInfo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectListActivity extends BaseActivity {

    /**
     * Defaults to 2; initLayout replaces it with the loan_type extra, which also falls back to 2.
     */
    int loanType = 2;
    PullToRefreshListView projectListView;
    List<ProjectContentInfo> projects = new ArrayList<ProjectContentInfo>();
    ProjectListAdapter projectAdapter;
    int page = 0;
    Timer refreshTimer;
    TimerTask refreshTask;
    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new ProjectCountdownHandler(this);
    AdapterView.OnItemClickListener itemClickListener = new ProjectItemClickListener(this);
    private ProjectListMessageReceiver messageReceiver;

    private void registerMessageReceiver() {
        messageReceiver = new ProjectListMessageReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.soltetor.activity.ProjectListActivity");
        registerReceiver(messageReceiver, filter);
    }

    @Override
    public void initLayout() {
        loanType = getIntent().getIntExtra("loan_type", 2);
        setTitleText("项目列表");
        setContentView(R.layout.activity_project_list);
        registerMessageReceiver();
    }

    protected void requestProjects(boolean isShowProgress) {
        JSONObject paramsJson = new JSONObject();
        try {
            // loan_type goes out as a string, for example "2", while page and max stay numbers.
            paramsJson.put("loan_type", String.valueOf(loanType));
            paramsJson.put("page", page);
            paramsJson.put("max", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequest.request(context, true, ApiUrls.PROJECT_LIST, paramsJson, BaseResult.class,
                new ProjectListCallBack(this, isShowProgress));
    }

    @Override
    public void initViews() {
        projectListView = (PullToRefreshListView) findViewById(R.id.project_list_view);
        projectListView.setOnItemClickListener(itemClickListener);
        // The first page is requested with a progress indicator as soon as the list view exists.
        requestProjects(true);
    }

    @Override
    public void bindListeners() {
        projectListView.setOnRefreshListener(new ProjectRefreshListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer may never have been started, so it is cancelled only if set; the receiver from
        // initLayout is always released.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        unregisterReceiver(messageReceiver);
    }

}
