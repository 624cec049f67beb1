/*
 * Shows the user's investment history on three tabs, each loaded from its own endpoint with the
 * user id, the shared page counter and a page size of 10. The hasAnime flag given to each loader
 * is passed on to that loader's callback. The launching intent chooses the starting tab: with the
 * "isBidding" extra set to true it opens the third tab and loads records, otherwise it opens the
 * first tab and calls loadBidding. Tab clicks and pull-to-refresh go to listener classes that get
 * this activity and use its fields and loaders.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.Button;

import com.soltetor.R;
import com.soltetor.adapter.BiddingAdapter;
import com.soltetor.adapter.DepositsHistoryAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.Bidding;
import com.soltetor.entity.RepayContentInfo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投资历史记录页面
 */
public class DepositsHistoryActivity extends BaseActivity {
    Button tabBidding, tabRepay, tabRecord;
    /**
     * Read once from the intent in initViews, defaulting to false when the extra is absent.
     */
    private boolean isBidding;
    PullToRefreshListView listView;
    DepositsHistoryAdapter biddingAdapter;
    BiddingAdapter repayAdapter;

    /**
     * Both lists are created at construction, so they exist before any callback runs.
     */
    List<RepayContentInfo> repayList = new ArrayList<>();
    List<Bidding> biddingList = new ArrayList<>();
    /**
     * Shared by all three loaders, so whoever switches tabs or pages has to set it before calling
     * one.
     */
    int page = 0;

    /**
     * Arguments are given in on-screen tab order: bidding, repay, records.
     */
    final void setTabSelection(boolean bidSelected, boolean replaySelected,
                               boolean recordSelected) {
        tabBidding.setSelected(bidSelected);
        tabRepay.setSelected(replaySelected);
        tabRecord.setSelected(recordSelected);
    }

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.deposits_history));
        setContentView(R.layout.activity_deposits_history);
    }

    /**
     * 加载购买中列表
     */
    void loadBidding(boolean hasAnime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",
                    PreferenceUtils.getString("key_uid", context));
            jsonObject.put("page", page);
            jsonObject.put("max", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.BIDDING_LIST, jsonObject,
                BaseResult.class, new DepositsHistoryRepayOneCallback(this,
                        hasAnime));
    }

    /**
     * 加载回款中带详情的列表
     */
    final void loadRepay(boolean hasAnime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",
                    PreferenceUtils.getString("key_uid", context));
            jsonObject.put("page", page);
            jsonObject.put("max", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.REPAY_LIST, jsonObject,
                BaseResult.class, new DepositsHistoryRepayTwoCallback(this,
                        hasAnime));
    }

    /**
     * 记录详情
     *
     * @param hasAnime 添加动画
     */
    protected void loadRecords(boolean hasAnime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",
                    PreferenceUtils.getString("key_uid", context));
            jsonObject.put("page", page);
            jsonObject.put("max", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The records endpoint's reply goes to DepositsHistoryBiddingCallback.
        HttpRequest.request(context, true, ApiUrls.RECORD_LIST, jsonObject,
                BaseResult.class, new DepositsHistoryBiddingCallback(this, hasAnime));
    }

    // tab按钮点击事件
    View.OnClickListener tabClickListener = new DepositsHistoryTabClickListener(this);

    @Override
    public void bindListeners() {
        tabBidding.setOnClickListener(tabClickListener);
        tabRepay.setOnClickListener(tabClickListener);
        tabRecord.setOnClickListener(tabClickListener);
        this.listView.setOnRefreshListener(new DepositsHistoryPullListener(this));
    }

    @Override
    public void initViews() {
        tabBidding = (Button) findViewById(R.id.btn_bidding);
        tabRepay = (Button) findViewById(R.id.btn_repay);
        tabRecord = (Button) findViewById(R.id.btn_records);
        listView = (PullToRefreshListView) findViewById(R.id.deposits_list);
        // Example: an intent with isBidding=true selects (false, false, true) and calls
        // loadRecords(true), while a missing extra selects (true, false, false) and calls
        // loadBidding(true).
        isBidding = getIntent().getBooleanExtra("isBidding", false);
        if (isBidding) {
            setTabSelection(false, false, true);
            loadRecords(true);// 加载动画
        } else {
            setTabSelection(true, false, false);
            loadBidding(true);
        }
    }
}
