/*
 * Account dashboard: during layout it registers a broadcast receiver and requests account info for
 * the stored user id, then wires a pull-to-refresh scroll view and a set of rows and buttons that
 * all share one click listener. Separate methods fetch user info and withdraw info, each handing
 * its reply to its own callback holding this activity. A confirm-or-cancel dialog asks about
 * real-name authentication, and the receiver is unregistered in onDestroy.
 */
package com.soltetor.activity;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CacheUtils;
import com.soltetor.widget.AlphaImageView;
import com.vcyber.pulltorefresh.library.PullToRefreshScrollView;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCenterActivity extends BaseActivity {

    private LinearLayout accountLayout;
    private LinearLayout rechargeLayout;
    private TextView bankCardView, couponView;
    TextView nameView, phoneView;
    private TextView inviteView;
    private TextView settingsView;
    private AlphaImageView avatarView;
    TextView accountView;
    TextView totalView;
    private TextView balanceView, frozenView;
    private RelativeLayout realNameLayout;
    /**
     * Created and registered in initLayout and unregistered in onDestroy; the two must stay
     * paired, or the receiver leaks, or unregisterReceiver throws for a receiver that was never
     * registered.
     */
    private PersonalCenterMessageReceiver messageReceiver;
    private Button rechargeButton;
    private Button withdrawButton;
    private LinearLayout signLayout;

    PullToRefreshScrollView scrollView;

    /**
     * Not assigned in this class; package-visible so other code in the package can set and read
     * them.
     */
    String userName, userPhone, userIdCard, userSignStatus;

    View.OnClickListener clickListener = new PersonalCenterClickListener(this);

    /**
     * Listens for broadcasts whose action is this class's full name; SYSTEM_HIGH_PRIORITY only
     * affects the order among receivers of ordered broadcasts.
     */
    private void registerMessageReceiver() {
        messageReceiver = new PersonalCenterMessageReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.soltetor.activity.PersonalCenterActivity");
        registerReceiver(messageReceiver, filter);
    }

    /**
     * Posts only the stored user id to the user-info endpoint; PersonalCenterAuthStatusCallBack
     * handles the reply.
     */
    final void requestUserInfo() {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("user_id", PreferenceUtils.getString("key_uid", context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.USER_INFO, paramsJson, BaseResult.class,
                new PersonalCenterAuthStatusCallBack(this));
    }

    @Override
    public void initLayout() {
        registerMessageReceiver();
        setTitleText(getString(R.string.string_center_main));
        leftMenuIcon.setVisibility(View.VISIBLE);
        leftMenuIcon.setBackgroundResource(R.drawable.health_icon);
        leftMenuIcon.setOnClickListener(new PersonalCenterSetListener(this));
        setContentView(R.layout.activity_personal_center);
        // The account request starts here, right after the content view is set, with a progress
        // indicator.
        requestAccountInfo(true);
    }

    /**
     * isShowProgress goes only to the callback; the request call itself always gets true.
     */
    protected void requestAccountInfo(boolean isShowProgress) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("user_id", PreferenceUtils.getString("key_uid", context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.ACCOUNT_INFO, paramsJson, BaseResult.class,
                new PersonalCenterInfoCallBack(this, isShowProgress));
    }

    @Override
    public void initViews() {
        // Logs the stored user id before any views are looked up.
        CacheUtils.log("用户id", PreferenceUtils.getString("key_uid", context));
        avatarView = (AlphaImageView) findViewById(R.id.avatar_view);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.refresh_scroll_view);
        scrollView.setOnRefreshListener(new PersonalCenterRefreshListener(this));
        signLayout = (LinearLayout) findViewById(R.id.sign_layout);
        // A missing key defaults to "1"; only the exact string "2" shows the sign layout, and any
        // other value hides it.
        if (PreferenceUtils.getStringWithDefault("key_is_user_sign", context, "1").equals("2")) {
            signLayout.setVisibility(View.VISIBLE);
        } else {
            signLayout.setVisibility(View.GONE);
        }
        accountLayout = (LinearLayout) findViewById(R.id.account_layout);
        rechargeLayout = (LinearLayout) findViewById(R.id.recharge_layout);
        nameView = (TextView) findViewById(R.id.name_view);
        phoneView = (TextView) findViewById(R.id.phone_view);
        bankCardView = (TextView) findViewById(R.id.bankcard_view);
        couponView = (TextView) findViewById(R.id.coupon_view);
        inviteView = (TextView) findViewById(R.id.invite_view);
        settingsView = (TextView) findViewById(R.id.settings_view);
        balanceView = (TextView) findViewById(R.id.balance_view);
        frozenView = (TextView) findViewById(R.id.frozen_view);
        totalView = (TextView) findViewById(R.id.total_view);
        realNameLayout = (RelativeLayout) findViewById(R.id.real_name_layout);
        accountView = (TextView) findViewById(R.id.account_view);
        rechargeButton = (Button) findViewById(R.id.recharge_button);
        withdrawButton = (Button) findViewById(R.id.withdraw_button);
    }

    /**
     * Every control here is found in initViews, so this must run after it; all fourteen views
     * share clickListener.
     */
    @Override
    public void bindListeners() {
        avatarView.setOnClickListener(clickListener);
        accountLayout.setOnClickListener(clickListener);
        rechargeLayout.setOnClickListener(clickListener);
        accountView.setOnClickListener(clickListener);
        bankCardView.setOnClickListener(clickListener);
        couponView.setOnClickListener(clickListener);
        inviteView.setOnClickListener(clickListener);
        settingsView.setOnClickListener(clickListener);
        balanceView.setOnClickListener(clickListener);
        frozenView.setOnClickListener(clickListener);
        realNameLayout.setOnClickListener(clickListener);
        rechargeButton.setOnClickListener(clickListener);
        withdrawButton.setOnClickListener(clickListener);
        signLayout.setOnClickListener(clickListener);
    }

    /**
     * Sends the stored user id to the SIGN_IN endpoint and passes the reply to WithdrawCallBack.
     */
    protected void requestWithdrawInfo() {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("user_id", PreferenceUtils.getString("key_uid", context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.SIGN_IN, paramsJson, BaseResult.class,
                new WithdrawCallBack(this));
    }

    /**
     * Confirm goes to PersonalCenterAutonymListener and cancel to DismissDialogListener; both are
     * given this activity.
     */
    public void showRealNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否去实名认证");
        builder.setTitle(context.getString(R.string.string_hint));
        builder.setPositiveButton(context.getString(R.string.string_confirm),
                new PersonalCenterAutonymListener(this));
        builder.setNegativeButton(context.getString(R.string.string_cancel),
                new DismissDialogListener(this));
        builder.create().show();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the receiver registered in initLayout is released.
        super.onDestroy();
        unregisterReceiver(messageReceiver);
    }
}
