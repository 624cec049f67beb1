/*
 * Form with new and confirm pay-password fields whose reset button posts the stored user id and
 * phone, a type of 2 and the encoded new password to the reset endpoint. The reply is parsed as
 * BaseResultNo and handed to PaypwdResetCallBack.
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

public class PaypwdResetActivity extends BaseActivity {

    EditText newPasswordInput;
    private Button resetButton;
    EditText confirmPasswordInput;
    View.OnClickListener resetClickListener = new PaypwdResetClickListener(this);

    @Override
    public void initLayout() {
        setTitle(R.string.string_paypwd_reset);
        setContentView(R.layout.activity_paypwd_reset);
    }

    @Override
    public void initViews() {
        newPasswordInput = (EditText) findViewById(R.id.new_paypwd_input);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_input);
        resetButton = (Button) findViewById(R.id.reset_button);
    }

    @Override
    public void bindListeners() {
        resetButton.setOnClickListener(resetClickListener);
    }

    /**
     * Only newPasswordInput is read here; confirmPasswordInput is not sent, and the typed text
     * goes through PasswordEncoder before it is put in the JSON.
     */
    protected void submitNewPayPwd() {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("user_id", PreferenceUtils.getString("key_uid", context));
            paramsJson.put("mobile", PreferenceUtils.getString("key_phone", context));
            // type is sent as the integer 2, fixed for this screen.
            paramsJson.put("type", 2);
            paramsJson.put("new_password",
                    PasswordEncoder.encode(newPasswordInput.getText().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.RESET_PAY_PWD, paramsJson, BaseResultNo.class,
                new PaypwdResetCallBack(this));
    }
}
