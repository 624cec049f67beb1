/*
 * Form for changing the trade password, with old, new and confirmation fields.
 * ModifyTradePwdClickListener handles the submit button. PhoneBindClickSpan makes part of the
 * explanation text tappable. modifyTradePassword posts the uid with the old and new values.
 * sendDynamicPassword asks the server for a temporary password for the session's uid. onResume
 * sets the old-password hint from the session's pinpwd flag.
 */
package com.minetia.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.commons.ApiUrls;
import com.obrivio.minetia.R;

import java.util.HashMap;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class ModifyTradePwdActivity extends BaseActivity {

    private TextView explainText;
    EditText oldPwdEdit;
    EditText newPwdEdit;
    EditText confirmPwdEdit;

    private Button submitButton;

    /**
     * Created during field initialization with a reference to this activity, before any view
     * exists.
     */
    View.OnClickListener clickListener = new ModifyTradePwdClickListener(this);

    private void initViews() {
        oldPwdEdit = (EditText)findViewById(R.id.edt_old_pwd);
        newPwdEdit = (EditText)findViewById(R.id.edt_new_pwd);
        confirmPwdEdit = (EditText)findViewById(R.id.edt_sure_new_pwd);

        submitButton = (Button)findViewById(R.id.bt_sure);

        submitButton.setOnClickListener(clickListener);

        explainText = (TextView)findViewById(R.id.tv_explain);

        SpannableStringBuilder spanStr = new SpannableStringBuilder("* 如忘记支付密码，请点击 发送动态密码 ，" +
                "系统会给您发送一个临时密码，请使用临时密码及时修改。");
        // Offsets 13 to 20 cover the space before the link phrase plus its six characters. Editing
        // the sentence means recounting these offsets.
        spanStr.setSpan(new PhoneBindClickSpan(this), 13, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        explainText.setText(spanStr);
        // A transparent highlight leaves no coloured block behind after the link is tapped.
        explainText.setHighlightColor(getResources().getColor(
                android.R.color.transparent));
        // LinkMovementMethod routes taps on the text to clickable spans inside it.
        explainText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_transpwd);
        ((TextView) findViewById(R.id.titlebar)).setText("修改交易密码");
        initViews();
    }

    public void sendDynamicPassword() {
        AjaxParams params = new AjaxParams();
        // Only uid is read from the session map.
        final HashMap<String, String> map = new UserSession(activity).getUserInfo();
        params.put("uid", map.get("uid"));
        FinalHttp f = new FinalHttp();
        f.get(ApiUrls.URL_SEND_DYNAMIC_PWD, params, new SendPwdCodeCallback(this));
    }

    protected void modifyTradePassword() {
        AjaxParams params = new AjaxParams();
        HashMap<String, String> userInfo = new UserSession(activity).getUserInfo();
        params.put("uid", userInfo.get("uid"));
        // Old and new passwords are sent untrimmed. The confirmation field is not part of the
        // request.
        params.put("o_pass", oldPwdEdit.getText().toString());
        params.put("n_pass", newPwdEdit.getText().toString());
        FinalHttp f = new FinalHttp();
        // This request is a POST, while the other requests in this screen are GETs.
        f.post(ApiUrls.URL_MODIFY_TRADE_PWD, params, new ChangeTradePwdCallback(this));
    }
    @Override
    protected void onResume() {
        super.onResume();

        // The session must contain pinpwd, or equals on the next line throws. Because this runs in
        // onResume, the hint is re-read each time the screen returns.
        String userType = new UserSession(activity).getUserInfo().get("pinpwd");

        // "1" selects the original-password hint, and any other value selects the login-password
        // hint.
        if(userType.equals("1")) {
            oldPwdEdit.setHint("请输入原始密码");
        } else {
            oldPwdEdit.setHint("请输入登录密码");
        }
    }
}
