/*
 * One screen serves two password flows, chosen by the flag extra. With 0, the default, it resets
 * the password for the phone number passed in the intent; with 1 it changes the password for the
 * logged-in user and needs the old one. onCreate shows or hides the old-password field to match.
 * SubmitClickListener validates the input and then calls resetPassword or changePassword, each of
 * which posts with FinalHttp to a callback that reports back to this activity.
 */
package com.minetia.people;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.activity.BaseActivity;
import com.minetia.commons.ApiUrls;
import com.obrivio.minetia.R;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class PwdFixActivity extends BaseActivity {

	EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;
	Button submitButton;
	/**
	 * Read in onCreate and again by SubmitClickListener. Any value other than 0 or 1 leaves the
	 * layout as inflated, and submit then does nothing after validation passes.
	 */
	int flag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activitypwdfix);

		TextView titlebar = (TextView) findViewById(R.id.titlebar);
		titlebar.setText("修改密码");
		titlebar.setTextColor(Color.WHITE);
		titlebar.setTextSize(20);
		oldPwdEdit = (EditText) findViewById(R.id.ped);
		newPwdEdit = (EditText) findViewById(R.id.ned);
		confirmPwdEdit = (EditText) findViewById(R.id.ned2);
		submitButton = (Button) this.findViewById(R.id.nxtv);
		flag = this.getIntent().getIntExtra("flag", 0);
		switch (flag) {
		case 0:
			oldPwdEdit.setVisibility(View.GONE);
			View view = findViewById(R.id.view_line);
			view.setVisibility(View.GONE);
			break;

		case 1:
			oldPwdEdit.setVisibility(View.VISIBLE);
			View lineView = findViewById(R.id.view_line);
			lineView.setVisibility(View.VISIBLE);
			break;
		}

		submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	protected void changePassword() {

		// The uid comes from the stored user session rather than the intent, so this path relies
		// on a user being logged in.
		UserSession sess = new UserSession(activity);
		String uid = sess.getUserInfo().get("uid");
		AjaxParams params = new AjaxParams();
		params.put("uid", uid);
		params.put("o_pass", oldPwdEdit.getText().toString());
		params.put("n_pass", newPwdEdit.getText().toString());

		FinalHttp finalHttp = new FinalHttp();
		finalHttp.post(ApiUrls.CHANGE_PASSWORD, params, new ChangePasswordCallback(this));
	}

	protected void resetPassword() {

		AjaxParams params = new AjaxParams();
		params.put("phone", this.getIntent().getStringExtra("phone"));
		params.put("user_pass", newPwdEdit.getText().toString());

		FinalHttp finalHttp = new FinalHttp();
		finalHttp.post(ApiUrls.RESET_PASSWORD, params, new ResetPasswordCallback(this));
	}
}
