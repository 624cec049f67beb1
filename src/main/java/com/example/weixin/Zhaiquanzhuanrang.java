/*
 * Shows a detail layout and makes its textView1 visible; nothing else is loaded or set.
 */
package com.example.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obrivio.minetia.R;

public class Zhaiquanzhuanrang extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityqfdetaile);
		TextView biaoti = (TextView) findViewById(R.id.textView1);
		biaoti.setVisibility(View.VISIBLE);
	}

}
