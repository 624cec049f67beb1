/*
 * First step of the phone change flow. It shows the number passed in the "phone" extra, lets the
 * user request a code for the account identified by uid, and verifies the typed code through
 * OlderphoneVerifyTask, which opens NewphoneActivity. The screen stays open underneath, and a
 * receiver registered in onCreate for the MYPHONE action finishes it when NewphoneModifyTask
 * broadcasts success. The listener, timer and tasks read and write its package-private fields
 * directly.
 */
package com.example.soltetor;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

public class OlderphoneActivity extends BaseActivity {
	String uid;
	/**
	 * Filled by OlderphoneSendCodeTask from the response's "data" and sent by
	 * OlderphoneVerifyTask; null until a code request returns.
	 */
	String verifyCode;
	TextView oldPhoneText;
	
	/** 获取验证码 **/
	EditText codeInput;//验证码
	Button getCodeButton;
	Button nextButton;
	
	/** 接受关闭信号的广播接受者 **/
	public BroadcastReceiver finishReceiver=new OlderphoneFinishReceiver(this);
	View.OnClickListener clickListener=new OlderphoneClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_olderphone);
		
		TextView tv=(TextView) this.findViewById(R.id.titlebar);
		tv.setText("修改手机号");
		oldPhoneText=(TextView) this.findViewById(R.id.oldphone);
		codeInput=(EditText) this.findViewById(R.id.putCode);
		getCodeButton=(Button) this.findViewById(R.id.getCode);
		nextButton=(Button) this.findViewById(R.id.nextstep);
		// Both extras come from CertificationClickListener, which puts "phone" and "uid" into the
		// bundle.
		oldPhoneText.setText(this.getIntent().getExtras().getString("phone"));
		uid=this.getIntent().getExtras().getString("uid");
		getCodeButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		
		//注册广播
		IntentFilter filter = new IntentFilter();
		filter.setPriority(1000);// 设置优先级
		filter.addAction("com.obrivio.broadcast.MYPHONE");
		// Registration here is paired with unregisterReceiver in onDestroy; unregistering a
		// receiver that was never registered throws, so the two must stay matched.
		registerReceiver(finishReceiver, filter);
	}
	/**
	 * Unregistering on destroy drops the receiver's hold on this activity once the screen is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//在界面销毁时，注销广播接受者
		unregisterReceiver(finishReceiver);
	}
}
