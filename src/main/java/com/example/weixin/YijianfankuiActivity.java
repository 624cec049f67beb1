/*
 * Feedback screen that shows its layout and sets the title bar text; it has no other behaviour.
 */
package com.example.weixin;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

public class YijianfankuiActivity extends BaseActivity{	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws an
		// exception.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activityyijianfankui);
		((TextView) findViewById(R.id.titlebar)).setText("意见反馈");
	}
	
	

}
