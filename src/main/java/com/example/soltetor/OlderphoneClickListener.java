/*
 * Handles the two buttons on the old phone screen. Each path checks network availability with
 * CommonUtils before starting a task. The code button also starts a 60-second countdown, and the
 * next button requires a non-empty code before verifying.
 */
package com.example.soltetor;

import android.view.View;

import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

class OlderphoneClickListener implements View.OnClickListener{
	final OlderphoneActivity activity;
	OlderphoneClickListener(OlderphoneActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getCode://获取验证码
			// When no network is available, the method returns before the task or countdown
			// starts, so the button stays enabled.
			if(!CommonUtils.isNetworkAvailable(activity.getApplicationContext())){
				activity.showToast(R.string.network_err);
				return;
			}
			OlderphoneSendCodeTask task=new OlderphoneSendCodeTask(activity);
			task.execute(new String[0]);
			OlderphoneCountDownTimer downtimer=new OlderphoneCountDownTimer(activity, 60000, 1000);
			downtimer.start();
			break;
		case R.id.nextstep://下一步
			// The empty-code check comes before the network check, so with no code typed the user
			// sees the code prompt even when offline.
			String codes = activity.codeInput.getText().toString();
			if (codes.equals("")) {
				activity.showToastMessage("请输入验证码");
				return;
			}
			if(!CommonUtils.isNetworkAvailable(activity.getApplicationContext())){
				activity.showToast(R.string.network_err);
				return;
			}
			OlderphoneVerifyTask oTask=new OlderphoneVerifyTask(activity);
			oTask.execute(new String[0]);
			break;
		}	
	}
}
