/*
 * Checks the currently bound phone with an SMS code. The number comes from the "phone" extra, is
 * shown formatted, and is used unchanged in both requests. sendAuthCode asks for a code for that
 * number, verifyOldPhone sends the entered code, and OldPhoneVerifyCallback handles the reply.
 * When a screen started with request code 0 returns data, this screen finishes.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingOldPhoneActivity extends BaseActivity {

    private Button nextButton;
    OldPhoneCountdown codeTimer;
    Button sendCodeButton;
    EditText authCodeInput;
    private TextView phoneText;
    View.OnClickListener clickListener = new OldPhoneClickListener(this);

    @Override
    public void initLayout() {
        setTitle(R.string.text_binding_phone);
        setContentView(R.layout.binding_old_phone);
        // 120000 ms in total with a 1000 ms interval gives 120 one-second ticks.
        codeTimer = new OldPhoneCountdown(this, 120000L, 1000L);
    }

    @Override
    public void bindListeners() {
        nextButton.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
    }

    @Override
    public void initViews() {
        nextButton = (Button) findViewById(R.id.next_button);
        sendCodeButton = (Button) findViewById(R.id.send_code_button);
        authCodeInput = (EditText) findViewById(R.id.auth_code_input);
        phoneText = (TextView) findViewById(R.id.old_phone_input);
        // The formatting is for display only; the requests read the raw extra again.
        phoneText.setText(CommonUtils.formatPhone(getIntent().getStringExtra("phone")));
    }

    protected void verifyOldPhone() {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", getIntent().getStringExtra("phone"));
            // The code is sent under the key authCode, and no user id or auth type is included.
            object.put("authCode", authCodeInput.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.sendRequest(context, true, ApiUrls.VERIFY_OLD_PHONE, object,
                BaseResult.class,
                new OldPhoneVerifyCallback(this));
    }

    protected void sendAuthCode() {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", getIntent().getStringExtra("phone"));
            // The code is always requested with type binding_mobile_number.
            object.put("auth_type", "binding_mobile_number");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.sendRequest(context, true, ApiUrls.SEND_AUTH_CODE, object,
                BaseResultNo.class,
                new OldPhoneSendCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with non-null data closes this screen; other results are ignored.
        if (data != null) {
            switch (requestCode) {
                case 0: {
                    finish();
                    break;
                }
            }
        }
    }
}
