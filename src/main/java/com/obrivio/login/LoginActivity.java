/*
 * Login screen. initViews looks up the inputs and wires the register, forgot-password and login
 * buttons. LoginClickListener checks the fields and then calls login, which posts the username and
 * password to ApiUrls.loginUrl through FinalHttp. LoginResponseCallback handles the reply. When a
 * started screen returns result code 5, the username it sends back is filled in.
 */
package com.obrivio.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.minetia.commons.ApiUrls;
import com.obrivio.minetia.R;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class LoginActivity extends BaseActivity {

	static String statusKey = "status";
	static String dataKey = "data";
	EditText usernameInput;
	EditText passwordInput;
	Button loginButton;
	Button forgetPwdButton;
	Button registButton;
	CheckBox rememberCheckBox;

	private void initViews() {
		rememberCheckBox = (CheckBox) findViewById(R.id.cb_login_state);
		usernameInput = (EditText) findViewById(R.id.login_user_edit);
		passwordInput = (EditText) findViewById(R.id.login_passwd_edit);
		final TextView title = (TextView) findViewById(R.id.titlebar);
		title.setText("登录");
		loginButton = (Button) findViewById(R.id.qingcal);
		forgetPwdButton = (Button) findViewById(R.id.forget_password);
		registButton = (Button) findViewById(R.id.regist_user);
		registButton.setOnClickListener(new OpenRegistListener(this));
		forgetPwdButton.setOnClickListener(new OpenForgetPwdListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
	}

	protected void login() {
		String name = usernameInput.getText().toString();
		String pass = passwordInput.getText().toString();
		AjaxParams params = new AjaxParams();
		params.put("username", name);
		params.put("password", pass);
		FinalHttp fh = new FinalHttp();
		fh.post(ApiUrls.loginUrl, params, new LoginResponseCallback(this));
	}

	/**
	 * Switches on resultCode, not requestCode. Code 5 reads "username" from the returned extras.
	 * The registration screen is started with request code 4.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 5:
			usernameInput.setText(data.getExtras().getString("username"));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitylogin);
		// initViews must run after setContentView, because findViewById searches the layout set
		// there.
		initViews();
	}
}
