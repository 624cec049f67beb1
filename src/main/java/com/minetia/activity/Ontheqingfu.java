/*
 * About screen that shows the app's version name under a fixed title. It extends Activity
 * directly, so it is not registered with App and has none of BaseActivity's helpers.
 */
package com.minetia.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.soltetor.utils.AppUtils;
import com.obrivio.minetia.R;

public class Ontheqingfu extends Activity{
	
    TextView versionText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏 
		setContentView(R.layout.activity_ontheqingfu);
		((TextView)findViewById(R.id.titlebar)).setText("关于星桥");
		
		versionText=(TextView)findViewById(R.id.version);
		// If the package lookup throws NameNotFoundException, the trace is printed and the version
		// view keeps its layout text.
		try {
			versionText.setText(AppUtils.getVersionName(getApplicationContext()));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
