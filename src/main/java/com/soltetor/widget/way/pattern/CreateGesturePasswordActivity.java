package com.soltetor.widget.way.pattern;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.activity.BaseActivity;
import com.soltetor.activity.HomePageActivity;
import com.soltetor.widget.way.view.GesturePasswordStore;
import com.soltetor.widget.way.view.GesturePatternView;

import java.util.List;

/**
 * Draws a new gesture password twice; when both agree its hash is saved. Opened from settings
 * (extra renzheng "1") it then returns there, otherwise it goes on to the home page.
 */
public class CreateGesturePasswordActivity extends BaseActivity implements GesturePatternView.OnPatternListener,
		View.OnClickListener {

	private static final int MIN_CELLS = 4;

	private TextView tipText;
	private GesturePatternView patternView;
	private Button resetButton;
	/** the first drawing, null until it is made */
	private List<Integer> firstPattern;

	@Override
	public void initLayout() {
		setTitle(R.string.gesture_title);
		setContentView(R.layout.gesturepasswordcreate);
	}

	@Override
	public void initViews() {
		tipText = (TextView) findViewById(R.id.gesture_create_tip);
		patternView = (GesturePatternView) findViewById(R.id.gesture_create_pattern);
		resetButton = (Button) findViewById(R.id.gesture_create_reset);
		tipText.setText(R.string.gesture_create_tip);
	}

	@Override
	public void bindListeners() {
		patternView.setOnPatternListener(this);
		resetButton.setOnClickListener(this);
	}

	@Override
	public void onPatternDetected(List<Integer> pattern) {
		if (firstPattern == null) {
			if (pattern.size() < MIN_CELLS) {
				tipText.setText(R.string.gesture_too_short);
				patternView.showWrongPattern();
				return;
			}
			firstPattern = pattern;
			tipText.setText(R.string.gesture_confirm_tip);
			patternView.clearPattern();
		} else if (!firstPattern.equals(pattern)) {
			tipText.setText(R.string.gesture_confirm_wrong);
			patternView.showWrongPattern();
		} else {
			new GesturePasswordStore(context).saveGesture(pattern);
			showToast(R.string.gesture_create_success);
			if (!"1".equals(getIntent().getStringExtra("renzheng"))) {
				openActivity(HomePageActivity.class);
			}
			finish();
		}
	}

	/**
	 * 重新绘制: starts again from the first drawing.
	 */
	@Override
	public void onClick(View v) {
		firstPattern = null;
		tipText.setText(R.string.gesture_create_tip);
		patternView.clearPattern();
	}
}
