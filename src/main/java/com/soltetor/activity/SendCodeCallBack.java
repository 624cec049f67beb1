/*
 * Callback for the verification code request sent by RegisterActivity. It keeps codeType to choose
 * the next step once the server accepts. The loading indicator is shown at start and hidden on
 * every reply before branching, and a failure toasts the error text.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;

/**
 * Only on ret_code "001": codeType "1" leads to checkMobileRegistered, and anything else to
 * submitRegister. Other codes show ret_msg.
 */
class SendCodeCallBack extends RequestCallBackSub<BaseResult> {
	final RegisterActivity activity;
	private final String codeType;

	SendCodeCallBack(RegisterActivity registeractivity, String s) {
        super();
		activity = registeractivity;
		// codeType comes from RegisterClickListener: "1" from the send-code button and "2" from
		// the register button.
		codeType = s;
	}

	public void onFailure(HttpException httpexception, String s) {
		super.onFailure(httpexception, s);
		activity.hideLoading();
		activity.showToast(s);
	}

	public void onStart() {
		super.onStart();
		activity.showLoading();
	}

	public void onSuccess(ResponseInfo responseinfo) {
		super.onSuccess(responseinfo);
		activity.hideLoading();
		try {
			if (((BaseResult) responseinfo.result).ret_code.equals("001")) {
				if (codeType.equals("1")) {
					activity.checkMobileRegistered();
				} else {
					activity.submitRegister();
				}
			} else {
				activity.showToast(((BaseResult) responseinfo.result).ret_msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
