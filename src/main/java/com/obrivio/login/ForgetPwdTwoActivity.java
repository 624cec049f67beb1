/*
 * Password reset form whose fields are read directly by its listeners and tasks. The get-code
 * button runs RequestVerifyCodeListener. The submit button runs SubmitNewPwdListener, which
 * validates input before ResetPasswordTask sends it.
 */
package com.obrivio.login;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

public class ForgetPwdTwoActivity extends BaseActivity {
	
	EditText phoneInput;
	EditText codeInput;
	Button getCodeButton;
	EditText newPwdInput;
	EditText confirmPwdInput;
	Button submitButton;
	/**
	 * Holds the "data" value from the verify-code response. ResetPasswordTask sends it along with
	 * the code, phone and new password, so it stays null until a code request has returned.
	 */
	String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activityforgetpwdtwo);
		final TextView title = (TextView) findViewById(R.id.titlebar);
		title.setText("发送验证码");
		phoneInput = (EditText) findViewById(R.id.fphone);
		codeInput = (EditText) findViewById(R.id.fyzcode);
		getCodeButton = (Button) findViewById(R.id.fgetyzcode);
		newPwdInput = (EditText) findViewById(R.id.newPwd1);
		confirmPwdInput = (EditText) findViewById(R.id.newPwd2);
		submitButton = (Button) findViewById(R.id.fchage);
		submitButton.setOnClickListener(new SubmitNewPwdListener(this));
		getCodeButton.setOnClickListener(new RequestVerifyCodeListener(this));
	}
}
