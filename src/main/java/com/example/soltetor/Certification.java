/*
 * Shows the account security screen and keeps its entries in step with the stored session.
 * onCreate inflates the layout, sets the title and calls initViews, which reads the "uid" extra
 * and attaches one shared CertificationClickListener to all eight text views. onResume reads
 * "pinpwd", "id_status" and "email_status" from UserSession and switches which trade-password
 * entries are visible and which status labels can be tapped. Because this runs on every resume,
 * the screen refreshes when the user comes back from a screen the listener opened.
 */
package com.example.soltetor;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

public class Certification extends BaseActivity{
	String uid;
	/**
	 * The listener keeps a reference to this activity and reads uid from it when tapped, so uid
	 * must be set in initViews before any click.
	 */
	View.OnClickListener clickListener=new CertificationClickListener(this);

	TextView xiugaiText;//修改手势密码
	TextView zhaohuiText;//找回交易密码
	TextView jxiugaiText;//修改交易密码
	TextView pxiugaiText;//修改手机号
	TextView shimingText;//实名认证
	TextView ybangdingText;//邮箱绑定
    TextView  shedingText; //设定手势密码
	private TextView setText;//设置交易密码
	
	private void initViews() {
		// getExtras() is dereferenced directly, so whoever starts this screen has to pass an
		// extras bundle with a "uid" entry.
		uid=this.getIntent().getExtras().getString("uid");
		shedingText=(TextView) findViewById(R.id.t_sheding);
		xiugaiText=(TextView) findViewById(R.id.t_xiugai);
		zhaohuiText=(TextView) findViewById(R.id.t_zhaohui);
		setText=(TextView) findViewById(R.id.tv_set);
		jxiugaiText=(TextView) findViewById(R.id.t_jxiugai);
		pxiugaiText=(TextView) findViewById(R.id.t_pxiugai);
		shimingText=(TextView) findViewById(R.id.t_shimingrenzheng);
		ybangdingText=(TextView) findViewById(R.id.t_ybangding);
		shedingText.setOnClickListener(clickListener);
		xiugaiText.setOnClickListener(clickListener);
		zhaohuiText.setOnClickListener(clickListener);
		pxiugaiText.setOnClickListener(clickListener);
		jxiugaiText.setOnClickListener(clickListener);
		shimingText.setOnClickListener(clickListener);
		ybangdingText.setOnClickListener(clickListener);
		setText.setOnClickListener(clickListener);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or the platform
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_certification);
		TextView tv=(TextView) this.findViewById(R.id.titlebar);
		tv.setText("认证中心");
		// initViews calls findViewById, so it must run after setContentView has inflated the
		// layout.
		initViews();
	}
	@Override
	protected void onResume() {
		super.onResume();
		String isSet=new UserSession(activity).getUserInfo().get("pinpwd");
		// Only the exact value "1" shows the modify and retrieve entries and hides the set entry;
		// any other value does the reverse.
		if(isSet.equals("1")){//已设置交易密码
			jxiugaiText.setVisibility(View.VISIBLE);
			zhaohuiText.setVisibility(View.VISIBLE);
			setText.setVisibility(View.GONE);
		}else{//未设置交易密码
			jxiugaiText.setVisibility(View.GONE);
			zhaohuiText.setVisibility(View.GONE);
			setText.setVisibility(View.VISIBLE);
		}

		String id_status=new UserSession(activity).getUserInfo().get("id_status");
		// setOnClickListener in initViews makes each view clickable, and onResume runs after
		// onCreate, so setClickable here takes precedence: only "0" leaves the entry tappable.
		if(id_status.equals("0")){
			shimingText.setText("认证");
			shimingText.setClickable(true);
		}else{
			shimingText.setText("已认证");
			shimingText.setClickable(false);
		}
		String email_status=new UserSession(activity).getUserInfo().get("email_status");
		// Same rule as id_status: "0" keeps the binding entry tappable, and any other value shows
		// it as bound and disables taps.
		if(email_status.equals("0")){
			ybangdingText.setText("绑定");
			ybangdingText.setClickable(true);
		}else{
			ybangdingText.setText("已绑定");
			ybangdingText.setClickable(false);
		}
	}
}
