/*
 * Screen that only loads its layout and sets a white title of size 20, with no inputs or listeners
 * of its own.
 */
package com.obrivio.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

public class ForgetpwdThreeActivity extends BaseActivity {
	
	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activityforgetpwdthree1);
		final TextView title = (TextView) findViewById(R.id.titlebar);
		title.setText("设置密码");
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);
	}
}
