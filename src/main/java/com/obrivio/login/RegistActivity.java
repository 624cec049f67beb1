/*
 * Registration screen. onCreate binds the username, phone, code and two password fields and
 * attaches the register, agreement and send-code listeners, which read this activity's fields.
 * phoneRegex is compiled once into phonePattern so the listeners can reuse it.
 */
package com.obrivio.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

import java.util.regex.Pattern;

public class RegistActivity extends BaseActivity {

	EditText usernameInput;
	EditText phoneInput;
	EditText codeInput;
	EditText passwordInput;
	EditText confirmPasswordInput;
	Button getCodeButton;
	Button registButton;
	TextView agreementLink;
	String phoneNumber;
	String sessionId = "";
	Pattern phonePattern;
	/**
	 * Accepts exactly 11 digits starting with 13, 14, 15 or 18. For example, 13812345678 matches,
	 * while 12345678901 and the 10-digit 1381234567 fail.
	 */
	String phoneRegex = "^(13|14|15|18)[0-9]{9}$";
	String statusKey = "status";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activityregist);
		usernameInput = (EditText) findViewById(R.id.username);
		phoneInput = (EditText) findViewById(R.id.phonevalue);
		codeInput = (EditText) findViewById(R.id.yzcode);
		getCodeButton = (Button) findViewById(R.id.getyzcode);
		passwordInput = (EditText) findViewById(R.id.pass_one);
		confirmPasswordInput = (EditText) findViewById(R.id.pass_two);
		registButton = (Button) findViewById(R.id.regist);
		// phonePattern is assigned only here, so it is null until onCreate has run.
		phonePattern = Pattern.compile(phoneRegex);
		agreementLink = (TextView) findViewById(R.id.tv_regist_agreement);
		registButton.setOnClickListener(new RegisterClickListener(this));
		agreementLink.setOnClickListener(new AgreementClickListener(this));
		getCodeButton.setOnClickListener(new SendCodeClickListener(this));
		final TextView title = (TextView) findViewById(R.id.titlebar);
		title.setText("注册");
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);
	}
}
