/*
 * Result screen shown after a withdrawal. It displays the amount from the "money" extra with a
 * yuan suffix and an arrival estimate. The top-right button reads "完成" and uses
 * WithdrawInfoCloseListener. The back key returns RESULT_OK to the caller before closing.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.soltetor.R;

public class WithdrawInfoActivity extends BaseActivity{

	private TextView moneyText;//金额文本
	private TextView arrivalText;//到账时间文本
	
	@SuppressLint("ResourceAsColor")
	@Override
	public void initLayout() {
		setTitle(R.string.withdraw_info);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setTextColor(getResources().getColor(R.color.theme_color));
		rightButton.setText("完成");
		rightButton.setOnClickListener(new WithdrawInfoCloseListener(this));
		setContentView(R.layout.act_withdraw_info_layout);
	}

	@Override
	public void bindListeners() {
	}

	@Override
	public void initViews() {
		moneyText = (TextView)findViewById(R.id.tv_available);
		moneyText.setText(getIntent().getStringExtra("money")+"元");
		arrivalText = (TextView)findViewById(R.id.tv_arrival);
		// A missing extra defaults to 2, which shows the same-day text. Only 1 shows the
		// next-working-day estimate.
		int fastRate = getIntent().getIntExtra("fastWithdraw", 2);
		if(fastRate == 1){
			arrivalText.setText("预计下个工作日到账");
		}else{
			arrivalText.setText("预计今日到账");
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// RESULT_OK is set before finish, so the caller sees the same result whether the user
		// leaves by back or by the done button path.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			setResult(RESULT_OK, new Intent());
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
