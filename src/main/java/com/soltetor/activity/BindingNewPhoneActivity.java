/*
 * Binds a new phone number to the user with an SMS code, using two requests: sendAuthCode asks for
 * a code for the typed number, and bindNewPhone sends the number with the code. Both read the
 * "state" extra, which must be present, and derive the same auth_type from it, so the code is
 * requested and used under one type. A countdown is created in initLayout and kept in a
 * package-private field.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingNewPhoneActivity extends BaseActivity {

    EditText newPhoneInput;
    EditText authCodeInput;
    Button sendCodeButton;
    private Button confirmButton;
    NewPhoneCountdown codeTimer;
    View.OnClickListener clickListener = new BindingNewPhoneClickListener(this);

    @Override
    public void initLayout() {
        setTitle(R.string.text_binding_phone);
        setContentView(R.layout.binding_new_phone);
        // 120000 ms in total with a 1000 ms interval gives 120 one-second ticks.
        codeTimer = new NewPhoneCountdown(this, 120000L, 1000L);
    }

    @Override
    public void bindListeners() {
        confirmButton.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
    }

    @Override
    public void initViews() {
        confirmButton = (Button) findViewById(R.id.confirm_button);
        newPhoneInput = (EditText) findViewById(R.id.phone_input);
        authCodeInput = (EditText) findViewById(R.id.auth_code_input);
        sendCodeButton = (Button) findViewById(R.id.send_code_button);
    }

    /**
     * Sends the stored user id with the typed number and code. Both are sent as typed, without
     * trimming.
     */
    protected void bindNewPhone() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PreferenceUtils.getString("key_uid", context));
            object.put("mobile", newPhoneInput.getText().toString());
            object.put("auth_code", authCodeInput.getText().toString());
            // A state of "old" gives change_binding_mobile_number; any other value gives
            // binding_mobile_number.
            if (getIntent().getStringExtra("state").equals("old")) {
                object.put("auth_type", "change_binding_mobile_number");
            } else {
                object.put("auth_type", "binding_mobile_number");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.sendRequest(context, true, ApiUrls.BIND_NEW_PHONE, object,
                BaseResult.class,
                new BindingNewPhoneCallback(this));
    }

    /**
     * Sends only the typed number and the auth type, with no user id, and parses the reply as
     * BaseResultNo rather than BaseResult.
     */
    protected void sendAuthCode() {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", newPhoneInput.getText().toString());
            if (getIntent().getStringExtra("state").equals("old")) {
                object.put("auth_type", "change_binding_mobile_number");
            } else {
                object.put("auth_type", "binding_mobile_number");
            }
            CacheUtils.logInfo("-------------------------------", getIntent().getStringExtra("state"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.sendRequest(context, true, ApiUrls.SEND_AUTH_CODE, object,
                BaseResultNo.class,
                new NewPhoneCodeCallback(this));
    }
}
