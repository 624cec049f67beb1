/*
 * Handles the two buttons on the new phone screen. Both paths check the typed number against the
 * activity's pattern before any network call. The code button then starts the send-code task and a
 * 60-second countdown together. The next button also requires a non-empty code before it starts
 * the modify task.
 */
package com.example.soltetor;

import android.view.View;

import com.obrivio.minetia.R;

class NewphoneClickListener implements View.OnClickListener{
	final NewphoneActivity activity;
	NewphoneClickListener(NewphoneActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getnewcode://获取验证码
			String phone = activity.phoneInput.getText().toString();
			boolean isRight = activity.phonePattern.matcher(phone).matches();
			if (!isRight) {
				activity.showToastMessage("手机号格式不正确");
				return;
			}
			// Both tasks read their inputs from the activity's fields, so the empty String array
			// is passed only to satisfy execute.
			NewphoneSendCodeTask task=new NewphoneSendCodeTask(activity);
			task.execute(new String[0]);
			// 60000 ms in total with a tick every 1000 ms; the timer keeps the code button
			// disabled until onFinish.
			NewphoneCountDownTimer downtimer=new NewphoneCountDownTimer(activity, 60000, 1000);
			downtimer.start();
			break;
		case R.id.nextstepok://下一步
			String phones = activity.phoneInput.getText().toString();
			boolean isOk = activity.phonePattern.matcher(phones).matches();
			if (!isOk) {
				activity.showToastMessage("手机号格式不正确");
				return;
			}
			// The code is checked only after the number is valid, so a bad number gives the format
			// message even when the code is empty.
			String codes = activity.codeInput.getText().toString();
			if (codes.equals("")) {
				activity.showToastMessage("验证码不能为空");
				return;
			}
			NewphoneModifyTask mTask=new NewphoneModifyTask(activity);
			mTask.execute(new String[0]);
			break;
		}	
	}
}
