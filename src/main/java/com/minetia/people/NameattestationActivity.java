/*
 * Screen for submitting a real name and an ID card number. onCreate reads the bs and uid extras,
 * binds the two fields and hands the submit button to VerifyClickListener, which starts
 * VerifyTask. The fields and extras are package-private so those classes can read them directly.
 */
package com.minetia.people;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

public class NameattestationActivity extends BaseActivity {

	EditText realNameEdit, idCardEdit;
	Button submitButton;
	String uid, bs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activitynameattestation);

		TextView titlebar = (TextView) findViewById(R.id.titlebar);
		// The launching intent must carry extras, because getExtras() is dereferenced here; bs
		// later decides whether a successful check closes the screen.
		bs = this.getIntent().getExtras().getString("bs");
		titlebar.setText("实名认证");
		titlebar.setTextColor(Color.WHITE);
		titlebar.setTextSize(20);
		realNameEdit = (EditText) findViewById(R.id.realname);
		idCardEdit = (EditText) findViewById(R.id.realsfzh);
		uid = this.getIntent().getExtras().getString("uid");
		submitButton = (Button) this.findViewById(R.id.tj);
		submitButton.setOnClickListener(new VerifyClickListener(this));
	}
}
