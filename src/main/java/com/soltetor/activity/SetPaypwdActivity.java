/*
 * Screen for setting a payment password, confirmed with a code requested for the stored mobile
 * number. initLayout sets the layout and builds a countdown timer given this activity. initViews
 * finds the three inputs and the two buttons. One listener, given this activity, is attached to
 * both buttons. sendAuthCode and submitPayPwd are protected, so package classes can start the two
 * requests, whose responses go to callback classes that are handed this activity.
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
import com.soltetor.utils.PasswordEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPaypwdActivity extends BaseActivity {

    EditText payPwdEdit;
    EditText confirmPwdEdit;
    EditText authCodeEdit;
    Button submitBtn;
    Button sendCodeBtn;
    
    View.OnClickListener clickListener = new SetPaypwdClickListener(this);
    
    SetPaypwdCountDownTimer countDownTimer;
    
    @Override
    public void initLayout() {
        setTitle(R.string.set_paypwd);
        setContentView(R.layout.activity_set_paypwd);
        // Passes a 120,000 ms total and a 1,000 ms step: a two-minute span counted in one-second
        // steps.
        countDownTimer = new SetPaypwdCountDownTimer(this, 120*1000, 1000);
    }
    
    @Override
    public void bindListeners() {
        sendCodeBtn.setOnClickListener(clickListener);
        submitBtn.setOnClickListener(clickListener);
    }
    
    @Override
    public void initViews() {
        payPwdEdit      = (EditText) findViewById(R.id.edit_pwd);
        confirmPwdEdit  = (EditText) findViewById(R.id.edit_confirm_pwd);
        authCodeEdit    = (EditText) findViewById(R.id.edit_code);
        submitBtn       = (Button) findViewById(R.id.btn_submit);
        sendCodeBtn     = (Button) findViewById(R.id.btn_send_code);
    }
    
    /**
     * Sends the user id and mobile from preferences, the typed code, and the password from
     * payPwdEdit, which is passed through PasswordEncoder.encode before it goes into the JSON.
     */
    protected void submitPayPwd() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PreferenceUtils.getString("key_uid", context));
            jsonObject.put("mobile", PreferenceUtils.getString("key_phone", context));
            jsonObject.put("cash_password", PasswordEncoder.encode(payPwdEdit.getText().toString()));
            jsonObject.put("authCode", authCodeEdit.getText().toString());
        } catch (JSONException e){
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.SET_CASH_PASSWORD_URL, jsonObject, BaseResult.class, new SetPaypwdCallBack(this));
    }
    
    /**
     * Requests a code for the stored mobile with the auth_type value below; the response is parsed
     * as BaseResultNo, not BaseResult.
     */
    protected void sendAuthCode() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", PreferenceUtils.getString("key_phone", context));
                jsonObject.put("auth_type", "change_cash_pasword");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        HttpRequest.request(context, true, ApiUrls.SEND_AUTH_CODE_URL, jsonObject, BaseResultNo.class, new SetPaypwdSendCodeCallBack(this));
    }
}
