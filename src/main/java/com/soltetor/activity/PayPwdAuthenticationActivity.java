/*
 * Form that collects a real name and an ID card number and posts them, with the stored user id, to
 * the real-name authentication endpoint, handing the reply to PayPwdAuthCallBack. When a started
 * screen returns any data, this screen reports RESULT_OK to its own caller and closes.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPwdAuthenticationActivity extends BaseActivity {

    private Button confirmButton;
    private LinearLayout nameLayout;
    private LinearLayout idLayout;
    EditText realNameInput;
    EditText idCardInput;

    @Override
    public void initLayout() {
        setTitle(R.string.string_paypwd_auth);
        setContentView(R.layout.activity_pay_pwd_authentication);
    }

    @Override
    public void initViews() {
        // The confirm button is found under the submit_button id.
        confirmButton = (Button) findViewById(R.id.submit_button);
        nameLayout = (LinearLayout) findViewById(R.id.name_layout);
        idLayout = (LinearLayout) findViewById(R.id.id_layout);
        realNameInput = (EditText) findViewById(R.id.real_name_input);
        idCardInput = (EditText) findViewById(R.id.id_card_input);
    }

    @Override
    public void bindListeners() {
        confirmButton.setOnClickListener(new PayPwdAuthClickListener(this));
    }

    /**
     * Both fields are sent exactly as typed, with no trimming or checks here, so any validation
     * has to run before this call.
     */
    protected void submitRealNameAuth() {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("user_id", PreferenceUtils.getString("key_uid", context));
            paramsJson.put("real_name", realNameInput.getText().toString());
            paramsJson.put("id_card", idCardInput.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.REAL_NAME_AUTH, paramsJson, BaseResult.class,
                new PayPwdAuthCallBack(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null data, whatever the request or result code, sends RESULT_OK with an empty
        // Intent back up and finishes this screen.
        if (data != null) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

}
