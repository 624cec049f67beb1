/*
 * Settings screen that shows the user's profile fields and offers logout. initLayout registers a
 * broadcast receiver. initViews looks up seven clickable views and six text views, then requests
 * the user info for the stored uid. bindListeners attaches one shared click listener to those
 * seven views, so initViews must have assigned them first. A broadcast carrying this class's
 * action name reloads the info with isLoading false, and onDestroy unregisters the receiver that
 * initLayout registered.
 */
package com.soltetor.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetActivity extends BaseActivity {
    
    private Button logoutBtn;
    RelativeLayout headerLayout;
    private RelativeLayout nicknameLayout;
    private RelativeLayout phoneLayout;
    private RelativeLayout realNameLayout;
    private RelativeLayout bankCardLayout;
    private RelativeLayout passwordLayout;
    
    TextView nicknameText;
    TextView phoneText;
    private TextView realNameText;
    TextView bankCardText;
    TextView versionText;
    TextView emailText;
    
    private MessageReceiver messageReceiver;
    
    /**
     * Package-private like several fields here, so classes in this package that are handed this
     * activity, such as its callbacks, can read and set them.
     */
    String userNickname = "";
    String userAvatar = "";
    
    /**
     * Holds the string "0" until something else assigns it.
     */
    String authStatus = "0";
    
    View.OnClickListener clickListener = new SetActivityClickListener(this);
    
    @Override
    public void initLayout() {
        registerMessageReceiver();
        setTitle(R.string.title_settings);
        setContentView(R.layout.activity_set);
    }
    
    @Override
    public void bindListeners() {
        logoutBtn.setOnClickListener(clickListener);
        headerLayout.setOnClickListener(clickListener);
        nicknameLayout.setOnClickListener(clickListener);
        phoneLayout.setOnClickListener(clickListener);
        realNameLayout.setOnClickListener(clickListener);
        bankCardLayout.setOnClickListener(clickListener);
        passwordLayout.setOnClickListener(clickListener);
    }
    
    @Override
    public void initViews() {
        logoutBtn       = (Button) findViewById(R.id.btn_logout);
        headerLayout    = (RelativeLayout) findViewById(R.id.layout_header);
        nicknameLayout  = (RelativeLayout) findViewById(R.id.layout_nickname);
        phoneLayout     = (RelativeLayout) findViewById(R.id.layout_phone);
        realNameLayout  = (RelativeLayout) findViewById(R.id.layout_real_name);
        bankCardLayout  = (RelativeLayout) findViewById(R.id.layout_bank_card);
        passwordLayout  = (RelativeLayout) findViewById(R.id.layout_change_password);
        
        nicknameText    = (TextView) findViewById(R.id.text_nickname);
        phoneText       = (TextView) findViewById(R.id.text_phone);
        realNameText    = (TextView) findViewById(R.id.text_real_name);
        bankCardText    = (TextView) findViewById(R.id.text_bank_card);
        versionText     = (TextView) findViewById(R.id.text_version);
        emailText       = (TextView) findViewById(R.id.text_password);
        
        // Runs after every lookup above, so the view fields are set before the request starts;
        // true is passed on to the callback as isLoading.
        loadUserInfo(true);
    }
    
    /**
     * Sends user_id from the key_uid preference to USER_INFO_URL and hands the response, parsed as
     * BaseResult, to SetActivityInfoCallBack along with isLoading.
     */
    private void loadUserInfo(boolean isLoading) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PreferenceUtils.getString("key_uid", context));
        } catch (JSONException e){
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.USER_INFO_URL, jsonObject, BaseResult.class, new SetActivityInfoCallBack(this, isLoading));
    }
    
    private void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority matters only for ordered broadcasts, where receivers with higher values get the
        // broadcast first.
        filter.setPriority(1000);
        filter.addAction("com.soltetor.activity.SetActivity");

        registerReceiver(messageReceiver, filter);
    }
    
    public class MessageReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again even though the filter already restricts it; a match reloads
            // quietly with isLoading false.
            if ("com.soltetor.activity.SetActivity".equals(intent.getAction())) {
                loadUserInfo(false);
            }
        }

    }
    
    /**
     * Only builds and shows the confirmation dialog; the OK and Cancel buttons are handled by
     * listener classes that are given this activity.
     */
    public void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.exit_account_dialog));
        builder.setTitle(context.getString(R.string.dialog_title));
        builder.setPositiveButton(context.getString(R.string.dialog_ok), new SetActivityLogoutListener(this));
        builder.setNegativeButton(context.getString(R.string.dialog_cancel), new SetActivityDialogCancelListener(this));
        
        builder.create().show();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initLayout, so broadcasts stop calling loadUserInfo once
        // the activity is destroyed.
        unregisterReceiver(messageReceiver);
    }
    
}
