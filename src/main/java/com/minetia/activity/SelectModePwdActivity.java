/*
 * Offers two ways to change a password, shown as a phone option and an original-password option.
 * Both text views send their taps to one shared ModePwdClickListener.
 */
package com.minetia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obrivio.minetia.R;

public class SelectModePwdActivity extends BaseActivity {

	private TextView phoneView;
	private TextView originalView;
	/**
	 * Built in a field initializer, before onCreate binds the views it is attached to.
	 */
	View.OnClickListener clickListener = new ModePwdClickListener(this);

	private void initViews() {
		phoneView = (TextView) findViewById(R.id.tv_phone);
		originalView = (TextView) findViewById(R.id.tv_original);
		phoneView.setOnClickListener(clickListener);
		originalView.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_mode_pwd);
		TextView titlebar = (TextView) findViewById(R.id.titlebar);
		titlebar.setText("选择修改方式");
		initViews();
	}
}
