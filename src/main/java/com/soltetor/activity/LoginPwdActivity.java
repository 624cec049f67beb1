/*
 * Login screen that reads a mobile number, wires the login and register buttons plus a title-bar
 * register action, and posts the mobile number and a given password as JSON to the login endpoint.
 * The login and register buttons share one click listener, and the reply goes to a callback that
 * also receives the password.
 */
package com.soltetor.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPwdActivity extends BaseActivity {

    private Button loginButton;
    private Button registerButton;
    EditText mobileInput;
    EditText passwordInput;
    int flag = 0;
    int retryCount = 0;
    View.OnClickListener clickListener = new LoginPwdClickListener(this);

    @Override
    public void initLayout() {
        setTitle(R.string.string_login);
        setContentView(R.layout.activity_login_pwd);
    }

    @Override
    public void initViews() {
        mobileInput = (EditText) findViewById(R.id.mobile_input);
        passwordInput = (EditText) findViewById(R.id.password_input);
        loginButton = (Button) findViewById(R.id.login_button);
        registerButton = (Button) findViewById(R.id.register_button);
        // setFlags replaces the whole paint flag set, so anti-aliasing is switched back on in the
        // next line after the underline flag is applied.
        registerButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        registerButton.getPaint().setAntiAlias(true);
        rightButton.setText(R.string.string_register);
        rightButton.setTextColor(getResources().getColor(R.color.green_color));
        rightButton.setTextSize(15);
        rightButton.setOnClickListener(new LoginRegisterClickListener(this));
    }

    @Override
    public void bindListeners() {
        loginButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
    }

    /**
     * The password comes in as an argument instead of being read from passwordInput, so the caller
     * decides what is sent; the same value is also handed to LoginPwdCallBack.
     */
    protected void submitLogin(String pwd) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("mobile", mobileInput.getText().toString());
            paramsJson.put("password", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.LOGIN, paramsJson, BaseResult.class,
                new LoginPwdCallBack(this, pwd));
    }

}
