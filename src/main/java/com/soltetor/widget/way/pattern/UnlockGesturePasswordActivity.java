package com.soltetor.widget.way.pattern;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.activity.BaseActivity;
import com.soltetor.activity.HomePageActivity;
import com.soltetor.activity.LoginPwdActivity;
import com.soltetor.widget.way.view.GesturePasswordStore;
import com.soltetor.widget.way.view.GesturePatternView;

import java.util.List;

/**
 * Asks for the gesture password. Extra renzheng "0" (start-up): the right gesture opens the home
 * page. "1" (settings): the right gesture leads on to drawing a new one. A user without a gesture
 * password is sent to set one; a forgotten one means logging in again (LoginPwdActivity, bs "0").
 */
public class UnlockGesturePasswordActivity extends BaseActivity implements GesturePatternView.OnPatternListener,
		View.OnClickListener {

	private TextView tipText;
	private GesturePatternView patternView;
	private TextView forgetText;
	private GesturePasswordStore gesturePassword;
	private String renzheng;

	@Override
	public void initLayout() {
		setTitle(R.string.gesture_title);
		setContentView(R.layout.gesturepasswordunlock);
		renzheng = getIntent().getStringExtra("renzheng");
		gesturePassword = new GesturePasswordStore(context);
	}

	@Override
	public void initViews() {
		tipText = (TextView) findViewById(R.id.gesture_unlock_tip);
		patternView = (GesturePatternView) findViewById(R.id.gesture_unlock_pattern);
		forgetText = (TextView) findViewById(R.id.gesture_unlock_forget);
		tipText.setText("1".equals(renzheng) ? R.string.gesture_verify_old : R.string.gesture_unlock_tip);
		if (!gesturePassword.isGestureSet()) {
			if ("1".equals(renzheng)) {
				openCreate();
			} else {
				openActivity(GuideGesturePasswordActivity.class);
				finish();
			}
		}
	}

	@Override
	public void bindListeners() {
		patternView.setOnPatternListener(this);
		forgetText.setOnClickListener(this);
	}

	private void openCreate() {
		Intent intent = new Intent(context, CreateGesturePasswordActivity.class);
		intent.putExtra("renzheng", "1");
		startActivity(intent);
		finish();
	}

	@Override
	public void onPatternDetected(List<Integer> pattern) {
		if (!gesturePassword.checkGesture(pattern)) {
			tipText.setText(R.string.gesture_unlock_wrong);
			patternView.showWrongPattern();
		} else if ("1".equals(renzheng)) {
			openCreate();
		} else {
			openActivity(HomePageActivity.class);
			finish();
		}
	}

	/**
	 * 忘记手势密码: log in again, after which the gesture password is drawn anew.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, LoginPwdActivity.class);
		intent.putExtra("bs", "0");
		startActivity(intent);
		finish();
	}
}
