/*
 * Lists the user's projects from the older account system under two tabs. The activity owns
 * projectList, the list view, the adapter and the empty tip. The two callbacks fill these, and
 * CastProjectClickListener clears the list and switches tabs. Opening the screen selects the
 * investing tab and loads it.
 */
package com.soltetor.activity.oldaccout;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.soltetor.R;
import com.soltetor.activity.BaseActivity;
import com.soltetor.http.ApiUrls;
import com.soltetor.prefs.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OldCastProjectActivity extends BaseActivity {
    private Button investingTab;
    View.OnClickListener tabClickListener = new CastProjectClickListener(this);
    private Button recoveredTab;
    /**
     * Created in initViews and shared by both tabs, so it must exist before any load, since both
     * callbacks append to it.
     */
    public List<HashMap<String, Object>> projectList;
    ListView listView;
    OldProjectAdapter adapter;
    TextView emptyView;

    /**
     * Passing true, false selects the investing tab, and false, true selects the recovered one.
     */
    final void setTabSelected(boolean investingSelected, boolean recoveredSelected) {
        investingTab.setSelected(investingSelected);
        recoveredTab.setSelected(recoveredSelected);
    }

    static HttpUtils createHttpUtils() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(10000L);
        return httpUtils;
    }

    final void loadInvestingProjects() {
        HttpUtils httpUtils = createHttpUtils();
        // The "key_uid" preference value is appended directly to the endpoint, and
        // InvestingProjectsCallback fills the list.
        httpUtils.send(HttpRequest.HttpMethod.POST,  ApiUrls.serverUrl(context, ApiUrls.oldInvestingProjectsUrl)+PreferenceUtils.getString("key_uid", context), new InvestingProjectsCallback(this));
    }

    final void loadRecoveredProjects() {
        HttpUtils httpUtils = createHttpUtils();
        // Same request shape as above, sent to the recovered-projects endpoint and handled by
        // RecoveredProjectsCallback.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiUrls.serverUrl(context, ApiUrls.oldRecoveredProjectsUrl)+ PreferenceUtils.getString("key_uid", context), new RecoveredProjectsCallback(this));
    }

    @Override
    public void initLayout() {
        setTitleText("已投项目");
        setContentView(R.layout.castproject);
    }

    @Override
    public void bindListeners() {
        // The buttons are assigned in initViews, so that must run before this.
        investingTab.setOnClickListener(tabClickListener);
        recoveredTab.setOnClickListener(tabClickListener);
    }

    @Override
    public void initViews() {
        // The list is created before the first load so the callback has something to append to.
        projectList = new ArrayList<>();
        investingTab = (Button) findViewById(R.id.btn_investing);
        recoveredTab = (Button) findViewById(R.id.btn_recovered);
        listView = (ListView) findViewById(R.id.project_listview);
        emptyView = (TextView) findViewById(R.id.empty_tips);
        // The investing tab is the default: it is selected and loaded as the screen opens.
        setTabSelected(true, false);
        loadInvestingProjects();
    }

}
