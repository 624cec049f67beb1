/*
 * Shows an account summary from the older account system. initViews finds the four amount views
 * and two buttons, then requests the summary, and the callback writes into those package-visible
 * views. A shared click listener either opens the invested-projects screen or sends a refund
 * request.
 */
package com.soltetor.activity.oldaccout;

import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.soltetor.R;
import com.soltetor.activity.BaseActivity;
import com.soltetor.http.ApiUrls;
import com.soltetor.prefs.PreferenceUtils;

public class OldAccoutActivity extends BaseActivity {
	TextView interestCollectionView;
	TextView usableMoneyView;
	TextView sumMoneyView;
	TextView frozenMoneyView;
    private TextView castProjectButton;
    private TextView refundButton;
    /**
     * The listener is built with the activity during construction but only touches it once
     * clicked, after bindListeners has attached it.
     */
    View.OnClickListener clickListener = new OldAccoutClickListener(this);

    private void loadAccountInfo() {
        HttpUtils httpUtils = createHttpUtils();
        // The "key_uid" preference value is appended straight onto the endpoint address, with no
        // separator added here.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiUrls.serverUrl(context, ApiUrls.oldAccountInfoUrl)+PreferenceUtils.getString("key_uid",context), new AccountInfoCallback(this));
    }

    private static HttpUtils createHttpUtils() {
        HttpUtils localHttpUtils = new HttpUtils();
        // Each request gets a fresh HttpUtils whose cache expiry is set to 10000 ms.
        localHttpUtils.configCurrentHttpCacheExpiry(10000L);
        return localHttpUtils;
    }

    @Override
    public void initLayout() {
        setTitleText("老版本账户信息");
        setContentView(R.layout.myhistoryaccount);
    }

    @Override
    public void bindListeners() {
        // initViews must have run first, since the two buttons are assigned there.
        castProjectButton.setOnClickListener(clickListener);
        refundButton.setOnClickListener(clickListener);
    }

    @Override
    public void initViews() {
		// 待收利息
		interestCollectionView = (TextView) findViewById(R.id.interest_collection);
		// 可用余额
		usableMoneyView = (TextView) findViewById(R.id.usable_balance);
		// 总资产
		sumMoneyView = (TextView) findViewById(R.id.sum_money);
		// 冻结金额
		frozenMoneyView = (TextView) findViewById(R.id.freeze_balance);
        castProjectButton = (TextView) findViewById(R.id.cast_project);
        refundButton = (TextView) findViewById(R.id.refund);
        // The summary is requested only after all four amount views are found, because
        // AccountInfoCallback writes into them.
        loadAccountInfo();
    }

    /**
     * Called from OldAccoutClickListener. The reply goes to AccountRefundCallback, which caches it
     * and broadcasts on success.
     */
    protected void requestRefund() {
        HttpUtils httputils = createHttpUtils();
        httputils.send(HttpRequest.HttpMethod.POST, ApiUrls.serverUrl(context, ApiUrls.oldAccountRefundUrl)+PreferenceUtils.getString( "key_uid", context),
                new AccountRefundCallback(OldAccoutActivity.this));
    }
}
