/*
 * First screen of password recovery, with a white title of size 20. onCreate wires the phone link
 * to a call dialog and the next button to the verification-code screen.
 */
package com.obrivio.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

public class ForgetPwdActivity extends BaseActivity {
	
	Button nextButton;
	TextView phoneLink;
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Finishes this screen when a result arrives with non-null data for request code 0.
		// Results with null data, or with any other request code, are ignored.
		if(data!=null)
		switch(requestCode){
		case 0:
			finish();
		}
	}
	
	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activityforgetpwd);
		final TextView title = (TextView)findViewById(R.id.titlebar);
		title.setText("找回密码");
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);
		nextButton = (Button)findViewById(R.id.next_pwd);
		phoneLink = (TextView) findViewById(R.id.dadianhua);
		phoneLink.setOnClickListener(new ShowPhoneDialogListener(this));
		nextButton.setOnClickListener(new OpenVerifyCodeListener(this));
	}

}
