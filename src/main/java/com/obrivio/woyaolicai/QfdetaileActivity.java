/*
 * Shows a fixed layout with no title bar. requestWindowFeature comes before setContentView, as
 * Android requires for window features.
 */
package com.obrivio.woyaolicai;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.obrivio.minetia.R;

public class QfdetaileActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.activityqfdetaile);
	}

}
