/*
 * Screen for requesting a verification code for a phone number and then submitting it. A single
 * shared click listener serves both the "get code" text and the confirm button, and it leads to
 * requestVerifyCode or submitVerifyCode. Replies go to SendCodeCallback and VerifyCodeCallback,
 * each of which holds this activity. submitVerifyCode sends whatever sessionId holds at the time
 * the button is pressed.
 */
package com.minetia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.commons.ApiUrls;
import com.minetia.widget.AlphaButton;
import com.obrivio.minetia.R;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class GetVerfycodeActivity extends BaseActivity {

    EditText phoneEdit;
    EditText verifyCodeEdit;

    TextView getCodeText;

    private AlphaButton submitButton;

    private int type = 0;

    String sessionId = "";
    String phoneNumber = "";

    /**
     * Built during field initialization, before onCreate, and attached to both controls in
     * initViews.
     */
    View.OnClickListener clickListener = new GetVerifyCodeClickListener(this); // 获取和提交验证码的点击事件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_get_verifycode);
        ((TextView) findViewById(R.id.titlebar)).setText("获取验证码");
        initViews();
    }

    private void initViews() {
        // The "type" intent extra defaults to 0. A value of 1 locks the phone field and fills it
        // from the session's uphone entry. Any other value leaves the field editable and empty.
        type = getIntent().getIntExtra("type", 0);

        phoneEdit = (EditText) findViewById(R.id.ed_phone);

        switch (type) {
            case 1:
                phoneEdit.setFocusable(false);
                phoneEdit.setEnabled(false);
                phoneEdit.setText(new UserSession(activity).getUserInfo().get("uphone").toString());
                break;
        }

        verifyCodeEdit = (EditText) findViewById(R.id.ed_verifycode);
        getCodeText = (TextView) findViewById(R.id.tv_get_verifycode);
        submitButton = (AlphaButton) findViewById(R.id.bt_sure);

        getCodeText.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
    }

    // 获取验证码点击时候的处理
    protected void requestVerifyCode() {
        AjaxParams params = new AjaxParams();

        //一般都是手机号
        String phone = phoneEdit.getText().toString().trim();

        // The trimmed phone text is sent as "cellphone". An empty field is sent as an empty value,
        // because nothing here checks the input.
        params.put("cellphone", phone);
        FinalHttp f = new FinalHttp();
        f.get(ApiUrls.URL_SEND_VERIFY_CODE, params, new SendCodeCallback(this));
    }

    // 提交验证码时的处理
    protected void submitVerifyCode() {
        AjaxParams params = new AjaxParams();
        // The code is trimmed before sending, so stray spaces typed around it do not reach the
        // server.
        params.put("yzcode", verifyCodeEdit.getText().toString().trim());
        params.put("session_id", sessionId);
        FinalHttp f = new FinalHttp();
        f.get(ApiUrls.URL_CHECK_VERIFY_CODE, params, new VerifyCodeCallback(this));
    }
}
