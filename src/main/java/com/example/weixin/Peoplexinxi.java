/*
 * Shows the signed-in user's profile. On each resume it reads uid, username, phone, real name and
 * ID card from the local session and fills the name and phone views. It then sends a GET with uid
 * to the user-info URL and hands the reply to RealNameCallBack. The logout button and the phone
 * view share one click listener, and showLogoutDialog asks for confirmation before logging out.
 */
package com.example.weixin;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.activity.BaseActivity;
import com.minetia.commons.ApiUrls;
import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

import java.util.HashMap;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class Peoplexinxi  extends BaseActivity
{
	private Button logoutButton;
	private TextView usernameView;
	private TextView phoneView;
	/**
	 * Created at field initialisation with this, and shared by the logout button and the phone
	 * view.
	 */
	View.OnClickListener clickListener = new PeopleInfoClickListener(this);
	TextView authView;
	String uid;
	String username;
	String phoneNumber;
	String realName = "";
	String idCard = "";
	TextView realNameView;

	/**
	 * Runs on every onResume, so views are looked up and listeners set again each time, and
	 * session data changed elsewhere shows when the user returns.
	 */
	private void loadUserInfo() {
		logoutButton = (Button) findViewById(R.id.bt_logout);
		logoutButton.setOnClickListener(clickListener);

		usernameView = (TextView) findViewById(R.id.tv_username);
		phoneView = (TextView) findViewById(R.id.tv_phonenum);
		phoneView.setOnClickListener(clickListener);

		authView = (TextView) findViewById(R.id.tv_renzheng1);
		realNameView = (TextView) findViewById(R.id.tv_realname);
		HashMap<String, String> user = new UserSession(activity).getUserInfo();
		// Every key must be present in the session map; a missing key returns null and toString()
		// then throws NullPointerException.
		uid = user.get("uid").toString();
		username = user.get("username").toString();
		// Only the formatted phone number is kept; the raw value is not stored.
		phoneNumber = CommonUtils.formatPhone(user.get("uphone").toString());
		realName = user.get("realname").toString();
		idCard = user.get("idcard").toString();

		usernameView.setText(username);
		phoneView.setText(phoneNumber);
		// Runs last because the request reads the uid field set above.
		loadRemoteInfo();
	}

	private void loadRemoteInfo() {
		AjaxParams params = new AjaxParams();
		params.put("uid", uid);
		FinalHttp fh = new FinalHttp();
		String url = ApiUrls.USER_INFO_URL;
		// The request is asynchronous; the activity is passed to the callback, which handles the
		// response.
		fh.get(url, params, new RealNameCallBack(this));
	}

	public void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("是否确定退出登录？");
		builder.setTitle("提示");
		builder.setPositiveButton(activity.getString(R.string.btn_ok),
				new LogoutConfirmListener(this));

		builder.setNegativeButton(activity.getString(R.string.btn_cancel),
				new CancelDialogListener(this));
		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The switch has only a default branch, so every result goes to the superclass unchanged.
		switch (resultCode) {
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_personal_info);
		TextView title = (TextView) findViewById(R.id.titlebar);
		title.setText("个人信息");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first load happens here rather than in onCreate, after the layout has been set.
		loadUserInfo();
	}

	
}
