/*
 * Changes the payment password. Three inputs hold the old, new and confirmed password, and the
 * submit button's listener holds this activity. submitNewPayPwd sends the stored user id and phone
 * with type 1 and both passwords encoded. The reply goes to RememberResetPwdCallBack.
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

public class RememberResetPwd extends BaseActivity {

	EditText oldPwdInput, newPwdInput, confirmPwdInput;
	private Button submitButton;

	View.OnClickListener clickListener = new RememberResetPwdClickListener(this);

	@Override
	public void initLayout() {
		setTitle(R.string.remember_reset);
		setContentView(R.layout.activity_remember_pwd);
	}

	@Override
	public void bindListeners() {
		submitButton.setOnClickListener(clickListener);
	}

	@Override
	public void initViews() {
		oldPwdInput = (EditText) findViewById(R.id.oldRemeber);
		newPwdInput = (EditText) findViewById(R.id.newRemeber);
		confirmPwdInput = (EditText) findViewById(R.id.confirmNewRemeber);
		submitButton = (Button) findViewById(R.id.rememberResetButton);
	}

	/**
	 * Only the old and new passwords are encoded and sent. The confirmation field is not part of
	 * the request. Empty input is encoded as is.
	 */
	protected void submitNewPayPwd() {
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", PreferenceUtils.getString("key_uid", context));
			params.put("mobile", PreferenceUtils.getString("key_phone", context));
			params.put("type", 1);
			params.put("old_password", PasswordEncoder.encode(oldPwdInput.getText().toString()));
			params.put("new_password", PasswordEncoder.encode(newPwdInput.getText().toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.RESET_PAY_PWD, params, BaseResultNo.class, new RememberResetPwdCallBack(this));
	}
}
