/*
 * Runs the first step of password recovery: the user enters a mobile number and asks for an SMS or
 * voice code. The SMS request tags the request with the find_login_password_by_mobile auth type,
 * while the voice request sends only the number. A 120-second countdown timer, the click listener,
 * the phone text watcher and the agreement span are separate classes that get this activity and
 * work on its package-visible fields and methods. When a later screen opened with request code 0
 * returns with data, this screen closes itself.
 */
package com.soltetor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码界面
 *
 */
public class ForgetPwdVerifyActivity extends BaseActivity {

    private Button submitButton;

    private TextView agreementView;
    TextView sendCodeView;
    EditText mobileInput, codeInput;
    ForgetPwdCountDownTimer mCountDownTimer;
    /**
     * These counters live here so the listeners and callbacks that get this activity can update
     * them. Neither is changed in this class.
     */
    int retryCount = 0;
    // 单击次数
    int clickCount = 0;

    @Override
    public void initLayout() {
        // The timer runs 1000 * 120 = 120000 ms, which is 120 seconds, and ticks every 1000 ms.
        mCountDownTimer = new ForgetPwdCountDownTimer(this, 1000 * 120, 1000);
        setTitle(R.string.forgetpwd_title);
        setContentView(R.layout.activity_forget_verify);
    }

    View.OnClickListener clickListener = new ForgetPwdVerifyClickListener(this);

    @Override
    public void bindListeners() {
        submitButton.setOnClickListener(clickListener);
        sendCodeView.setOnClickListener(clickListener);

        // 服务协议相关
        String sequence = getString(R.string.agreement);
        SpannableString spannableString = new SpannableString(sequence);
        ForgetPwdAgreementSpan agreementSpan = new ForgetPwdAgreementSpan(
                this, sequence, context);
        // The span covers the whole agreement string, from index 0 to its length, so any part of
        // that text reacts.
        spannableString.setSpan(agreementSpan, 0, sequence.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // setText replaces the old content with the lead-in text and two spaces, and append then
        // adds the spanned agreement, so the span stays on only the second part.
        agreementView.setText(getString(R.string.agreement_same) + "  ");
        agreementView.append(spannableString);
        agreementView.setHighlightColor(getResources().getColor(
                android.R.color.transparent)); // 设置点击后的颜色为透明，否则会一直出现高亮
        // Without LinkMovementMethod, touches on the TextView would not reach click spans inside
        // its text.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initViews() {
        mobileInput = (EditText) findViewById(R.id.mobile);
        mobileInput.addTextChangedListener(new ForgetPwdPhoneTextWatcher(this));
        codeInput = (EditText) findViewById(R.id.codetext);
        submitButton = (Button) findViewById(R.id.submitBtn);
        agreementView = (TextView) findViewById(R.id.agreementText);
        sendCodeView = (Button) findViewById(R.id.getCode);
    }

    /**
     * Despite the layout name, this dialog is used for the agreement popup.
     */
    public void showAgreementDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(
                R.layout.item_dialog_loading, null);
        Dialog loadingDialog = new AlertDialog.Builder(context).create();
        // show() comes before setContentView because an AlertDialog builds its own content when
        // first shown. Setting the window content afterwards replaces it with the custom layout.
        loadingDialog.show();
        loadingDialog.getWindow().setContentView(layout);
        ImageView closeView = (ImageView) layout.findViewById(R.id.dialog_close);
        // 关闭单击事件
        closeView.setOnClickListener(new ForgetPwdDismissListener(this, loadingDialog));

        ImageView imageView = (ImageView) layout
                .findViewById(R.id.loading_img);
        // The image and the close icon each get their own ForgetPwdDismissListener, both holding
        // the same dialog.
        imageView.setOnClickListener(new ForgetPwdDismissListener(this, loadingDialog));
    }

    /**
     * 发送手机验证码
     */
    protected void sendSmsCode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Spaces are removed because the input may be formatted, e.g. "138 0000 0000" is sent
            // as "13800000000".
            jsonObject.put("mobile", mobileInput.getText().toString()
                    .replace(" ", ""));
            jsonObject.put("auth_type", "find_login_password_by_mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.SMS_CODE, jsonObject,
                BaseResult.class, new ForgetPwdSmsCallback(this));
    }

    /**
     * 语音验证码
     */
    protected void sendVoiceCode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The voice request sends only the cleaned mobile number, with no auth_type, unlike
            // sendSmsCode.
            jsonObject.put("mobile", mobileInput.getText().toString()
                    .replace(" ", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.VOICE_CODE, jsonObject,
                BaseResult.class, new ForgetPwdVoiceCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored. The screen closes only when a result for request code 0
        // comes back with data, so returning without data leaves it open.
        if (data != null) {
            switch (requestCode) {
                case 0:
                    finish();
                    break;
            }
        }
    }
}
