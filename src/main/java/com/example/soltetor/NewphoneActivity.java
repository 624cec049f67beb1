/*
 * Second step of the phone change flow: the user enters the new number and an SMS code. Its
 * package-private fields are read and written directly by NewphoneClickListener,
 * NewphoneSendCodeTask, NewphoneModifyTask and NewphoneCountDownTimer, which hold this activity
 * rather than receiving values as parameters.
 */
package com.example.soltetor;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

import java.util.regex.Pattern;

public class NewphoneActivity extends BaseActivity {
	Button nextButton;
	EditText phoneInput;
	EditText codeInput;//验证码
	Button getCodeButton;
	/**
	 * Stays null until NewphoneSendCodeTask stores the response's "data" value, which
	 * NewphoneModifyTask then sends back.
	 */
	String verifyCode;
	String uid;
	
	
	//表达式
	Pattern phonePattern;
    /**
     * Accepts exactly 11 digits beginning with 13, 14, 15 or 18; a number starting with 17, or one
     * of 10 digits, is rejected.
     */
    String phoneRegex="^(13|14|15|18)[0-9]{9}$";
    View.OnClickListener clickListener=new NewphoneClickListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_newphone);
		
		TextView tv=(TextView) this.findViewById(R.id.titlebar);
		tv.setText("修改手机号");
		uid=this.getIntent().getExtras().getString("uid");
		nextButton=(Button) this.findViewById(R.id.nextstepok);
		phoneInput=(EditText) this.findViewById(R.id.getphonevalue);
		codeInput=(EditText) this.findViewById(R.id.putnewcode);
		getCodeButton=(Button) this.findViewById(R.id.getnewcode);
		// Compiled once here and used by the listener on every tap.
		phonePattern=Pattern.compile(phoneRegex);
		nextButton.setOnClickListener(clickListener);
		getCodeButton.setOnClickListener(clickListener);
	}	
}
