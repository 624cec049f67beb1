/*
 * Handles the reset-password reply for ForgetResetPwdActivity. onStart shows the loading
 * indicator, and success or failure hides it; on success the getEncrypt payload is cached under
 * classTag and the server message is toasted. A 001 code also stores the encoded new password in
 * preferences, sets RESULT_OK with an intent picked by the "flag" extra, and finishes the
 * activity.
 */
package com.soltetor.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.PasswordEncoder;

class ForgetResetCallback extends RequestCallBackSub<BaseResultNo> {

	final ForgetResetPwdActivity activity;

	ForgetResetCallback(ForgetResetPwdActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.hideLoading();
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		activity.showLoading();
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResultNo> response) {
		super.onSuccess(response);
		activity.hideLoading();
		String result = response.result.getEncrypt();
		CacheUtils.put(activity.classTag, result);
		if(response.result.ret_code.equals("001")){

			//修改sp里面的密码保存
			PreferenceUtils.putString("key_login_pwd", PasswordEncoder.encode(activity.newPwdInput.getText().toString()), activity.context);
			Intent intent;
			// Only a flag of "forget" picks ForgetPwdVerifyActivity; any other value picks
			// ModifyLoginPwdActivity and also sends the SetActivity broadcast.
			if(activity.getIntent().getStringExtra("flag").equals("forget")){
				intent=new Intent(activity.context, ForgetPwdVerifyActivity.class);
			}else{
				intent=new Intent(activity.context, ModifyLoginPwdActivity.class);
				Intent intents = new Intent("com.soltetor.activity.SetActivity");
				activity.sendBroadcast(intents);
			}
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
		activity.showToast(response.result.ret_msg);
	}

}
