/*
 * Sends a new password to the reset endpoint in one of two modes, chosen by the intent's "flag"
 * extra. With "forget" it sends type 2 with the mobile number and auth code carried in the intent.
 * In any other case it sends type 1 with the user id, phone and old password read from stored
 * preferences. In both modes the new password is run through PasswordEncoder, and the reply goes
 * to ForgetResetCallback, while the submit button's listener class decides when to call
 * submitNewPassword.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soltetor.R;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.PasswordEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码
 *
 */
public class ForgetResetPwdActivity extends BaseActivity {

    private Button submitButton;
    /**
     * Only newPwdInput is sent in this class. confirmPwdInput is available to the click listener,
     * which gets this activity.
     */
    EditText newPwdInput, confirmPwdInput;

    @Override
    public void initLayout() {
        setTitle(R.string.forget_resetpwd);
        setContentView(R.layout.activity_forget_reset);
    }

    View.OnClickListener submitClickListener = new ForgetResetClickListener(this);

    @Override
    public void bindListeners() {
        submitButton.setOnClickListener(submitClickListener);
    }

    @Override
    public void initViews() {
        submitButton = (Button) findViewById(R.id.resetSubmitBtn);
        newPwdInput = (EditText) findViewById(R.id.new_pwd);
        confirmPwdInput = (EditText) findViewById(R.id.confirm_pwd);
    }

    protected void submitNewPassword() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The launching intent has to carry a "flag" extra. Without it getStringExtra returns
            // null, and calling equals on null throws.
            if (getIntent().getStringExtra("flag").equals("forget")) {// 密码遗忘
                jsonObject.put("mobile", getIntent().getStringExtra("mobile"));
                jsonObject.put("type", 2);
                // The mobile number and auth code are taken exactly as the previous step put them
                // in the intent.
                jsonObject.put("auth_code", getIntent()
                        .getStringExtra("auth_code"));
                jsonObject.put("new_password", PasswordEncoder
                        .encode(newPwdInput.getText().toString()));
            } else {// 重置密码

                jsonObject.put("user_id",
                        PreferenceUtils.getString("key_uid",
                                context));
                jsonObject.put("mobile",
                        PreferenceUtils.getString("key_phone",
                                context));// 手机号
                jsonObject.put("type", 1);
                // The stored login password is sent as it is, without going through
                // PasswordEncoder here, while only the new one is encoded.
                jsonObject.put("old_password", PreferenceUtils.getString(
                        "key_login_pwd", context));// 旧密码
                jsonObject.put("new_password", PasswordEncoder
                        .encode(newPwdInput.getText().toString()));// 新密码
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.RESET_PASSWORD, jsonObject,
                BaseResultNo.class, new ForgetResetCallback(this));
    }
}
