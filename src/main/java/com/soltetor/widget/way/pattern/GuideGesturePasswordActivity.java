/*
 * A screen with one button whose click starts CreateGesturePasswordActivity and closes this
 * screen.
 */
package com.soltetor.widget.way.pattern;

import android.view.View;
import android.widget.Button;

import com.soltetor.R;
import com.soltetor.activity.BaseActivity;

/**
 * Explains the gesture password after log-in and leads on to CreateGesturePasswordActivity.
 */
public class GuideGesturePasswordActivity extends BaseActivity implements View.OnClickListener {

	private Button createButton;

	@Override
	public void initLayout() {
		setTitle(R.string.gesture_title);
		setContentView(R.layout.gesturepasswordguide);
	}

	@Override
	public void initViews() {
		// bindListeners dereferences this field, so it must be set first.
		createButton = (Button) findViewById(R.id.gesture_guide_create);
	}

	@Override
	public void bindListeners() {
		createButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		openActivity(CreateGesturePasswordActivity.class);
		// Finishing keeps back from the create screen from returning to this guide.
		finish();
	}
}
