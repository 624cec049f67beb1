/*
 * Collects a real name and an ID card number and sends them with the stored user id to the
 * real-name endpoint. The shared click listener is attached to the button and to both inputs, and
 * AutonymCertificationCallBack handles the server reply.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AutonymCertificationActivity extends BaseActivity {

    private Button submitButton;
    EditText nameInput;
    EditText idCardInput;
    View.OnClickListener clickListener = new CertificationClickListener(this);

    @Override
    public void initLayout() {
        // BaseActivity overrides setTitle(int) to write into the action-bar title view instead of
        // the window title.
        setTitle(R.string.text_autonym_certification);
        setContentView(R.layout.autonym_certification);
    }

    @Override
    public void bindListeners() {
        submitButton.setOnClickListener(clickListener);
        nameInput.setOnClickListener(clickListener);
        idCardInput.setOnClickListener(clickListener);
    }

    @Override
    public void initViews() {
        submitButton = (Button) findViewById(R.id.submit_button);
        nameInput = (EditText) findViewById(R.id.user_name_input);
        idCardInput = (EditText) findViewById(R.id.id_card_input);
    }

    protected void submitCertification() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PreferenceUtils.getStringWithDefault("key_uid", context, ""));
            // Only plain space characters are removed, so "ab c" becomes "abc"; tabs and other
            // whitespace are kept.
            object.put("real_name", nameInput.getText().toString().replace(" ", ""));
            object.put("id_card", idCardInput.getText().toString().replace(" ", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.sendRequest(context, true, ApiUrls.REAL_NAME_AUTH, object,
                BaseResult.class,
                new AutonymCertificationCallBack(this));
    }
}
