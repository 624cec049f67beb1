/*
 * Lists bond details for one loan, identified by the "loan_id" intent extra, in a pull-to-refresh
 * list. initViews finds the list and loads the first page. Refresh and item clicks go to listeners
 * that are given this activity, and pageIndex is the page sent with each request.
 */
package com.soltetor.activity;

import com.soltetor.R;
import com.soltetor.adapter.RiriyingBondAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.RiriyingBondInfo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BondInformatinoActivity extends BaseActivity {

    List<RiriyingBondInfo> bondInfos = new ArrayList<RiriyingBondInfo>();
    RiriyingBondAdapter bondAdapter;
    PullToRefreshListView listView;
    int pageIndex = 0;

    /**
     * Requests up to 10 bond records for the current pageIndex. If building the body throws, the
     * request is still sent with the keys put so far.
     */
    void loadBondInfo(boolean shoDlg) {
        JSONObject object = new JSONObject();
        try {
            object.put("loan_id", getIntent().getStringExtra("loan_id"));
            object.put("page", pageIndex);
            object.put("max", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.sendRequest(context, false, ApiUrls.BOND_INFO, object,
                BaseResult.class,
                new BondInfoCallback(this));
    }

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.borrow_details));
        setContentView(R.layout.bond_info);
    }

    @Override
    public void bindListeners() {
        listView.setOnRefreshListener(new BondInfoRefreshListener(this));
        listView.setOnItemClickListener(new BondInfoItemClickListener(this));
    }

    @Override
    public void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.listView1);
        loadBondInfo(true);
    }
}
