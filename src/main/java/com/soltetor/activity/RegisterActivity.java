/*
 * Registration form for phone, password, confirmation and SMS code. Three requests send the phone
 * number with spaces removed. sendAuthCode carries codeType in SendCodeCallBack,
 * checkMobileRegistered replies to RegisterSubmitCallBack, and submitRegister replies to
 * LoginCallBack. The countdown timer, click listener and text watcher all hold this activity and
 * share remainingSeconds and timerState.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.utils.PasswordEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

	EditText phoneInput, passwordInput, confirmInput, authCodeInput;
	Button sendCodeButton;
	private Button submitButton;
	private TextView loginLink;

	RegisterCountDownTimer countDownTimer;

	int remainingSeconds = 0;
	int timerState = 0;

	View.OnClickListener clickListener = new RegisterClickListener(this);

	@Override
	public void initLayout() {
		setTitle(R.string.register);
		setContentView(R.layout.activity_register);
		// 120000 ms with 1000 ms ticks gives about 120 ticks. The timer is only created here, not
		// started.
		countDownTimer = new RegisterCountDownTimer(this, 120000L, 1000L);
	}

	@Override
	public void bindListeners() {
		submitButton.setOnClickListener(clickListener);
		sendCodeButton.setOnClickListener(clickListener);
		loginLink.setOnClickListener(clickListener);
	}

	@Override
	public void initViews() {
		phoneInput = (EditText) findViewById(R.id.mobileInput);
		// The watcher may place spaces in the field, so every request strips them: "12 34" is sent
		// as "1234".
		phoneInput.addTextChangedListener(new PhoneNumberTextWatcher(this));
		passwordInput = (EditText) findViewById(R.id.setPassword);
		confirmInput = (EditText) findViewById(R.id.confirmPassword);
		authCodeInput = (EditText) findViewById(R.id.authCodeInput);
		sendCodeButton = (Button) findViewById(R.id.sendCodeButton);
		submitButton = (Button) findViewById(R.id.register);
		loginLink = (TextView) findViewById(R.id.loginLink);
	}

	protected void sendAuthCode(final String codeType) {
		JSONObject params = new JSONObject();
		try {
			params.put("mobile", phoneInput.getText().toString().replace(" ", ""));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// codeType is not sent to the server; it only travels with the callback.
		HttpRequest.request(context, true, ApiUrls.SEND_AUTH_CODE, params, BaseResult.class, new SendCodeCallBack(this, codeType));
	}

	protected void submitRegister() {
		JSONObject params = new JSONObject();
		try {
			// resource and ip are always sent as empty strings.
			params.put("resource", "");
			params.put("ip", "");
			params.put("mobile", phoneInput.getText().toString().replace(" ", ""));
			// Only the encoded password is sent. The confirmation field is not part of this
			// request.
			params.put("password", PasswordEncoder.encode(passwordInput.getText().toString()));
			params.put("authCode", authCodeInput.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.REGISTER, params, BaseResult.class, new LoginCallBack(this));
	}

	protected void checkMobileRegistered() {
		JSONObject params = new JSONObject();
		try {
			params.put("mobile", phoneInput.getText().toString().replace(" ", ""));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.CHECK_MOBILE, params, BaseResult.class, new RegisterSubmitCallBack(this));
	}

}
