/*
 * Handles the request that sends a verification code for SetPaypwdActivity. It shows the loading
 * indicator while the request runs, then caches the payload under classTag. The countdown starts
 * only for ret_code "001", and ret_msg is toasted on every successful response.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

class SetPaypwdSendCodeCallBack extends RequestCallBackSub<BaseResultNo> {

	final SetPaypwdActivity setPaypwdActivity;

	SetPaypwdSendCodeCallBack(SetPaypwdActivity activity) {
		setPaypwdActivity = activity;

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		setPaypwdActivity.hideLoading();
		setPaypwdActivity.showToast(msg);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Unlike the other callbacks here, showLoading runs after super.onStart.
		setPaypwdActivity.showLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResultNo> responseInfo) {
		super.onSuccess(responseInfo);
        setPaypwdActivity.hideLoading();
        // Any exception while reading the result, such as a null result or ret_code, is printed
        // instead of propagating. hideLoading has already run by then, so the indicator does not
        // stay up.
        try
        {
          String encrypt = responseInfo.result.getEncrypt();
          CacheUtils.put(setPaypwdActivity.classTag, encrypt);
          if(responseInfo.result.ret_code.equals("001"))
          {
            setPaypwdActivity.countDownTimer.start();
          }
          setPaypwdActivity.showToast(responseInfo.result.ret_msg);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
	}

}
