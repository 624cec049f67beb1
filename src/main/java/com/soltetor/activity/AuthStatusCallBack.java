/*
 * Checks real-name authentication after HomePageActivity asks for it, and opens the real-name
 * dialog when the returned JSON has authentication_status "0". Failures and non-success codes are
 * shown as toasts, and no loading indicator is used.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AuthStatusCallBack extends RequestCallBackSub<BaseResult> {
	final HomePageActivity activity;
	
	AuthStatusCallBack(HomePageActivity activity) { this.activity = activity; }
	
	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		String encrypt = responseInfo.result.getEncrypt();
		// 缓存返回字符串
		CacheUtils.save(activity.classTag, encrypt);
		// 非空进行处理；出错时即使为空也提示
		if (!encrypt.equals("") || !responseInfo.result.ret_code.equals("001")) {
			if (responseInfo.result.ret_code.equals("001")) {
				try {
					JSONObject object = new JSONObject(encrypt);
					String authentication_status = object.getString("authentication_status");
					if (authentication_status.equals("0")) {
						// 弹出实名认证对话框
						activity.showRealNameDialog();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				activity.showToast(responseInfo.result.ret_msg);
			}
		}
	}
}
