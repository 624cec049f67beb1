/*
 * Fills SetActivity's account rows from the user-info response. The raw payload is cached under
 * the activity's classTag. For ret_code "001" it is parsed as JSON to set the name row, whether
 * the header row is clickable, the phone row, the payment-password row, the gesture row and the
 * membership label. Along the way it stores authStatus, userNickname and userAvatar, which
 * SetActivityClickListener later reads to route row clicks.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;
import com.soltetor.widget.way.view.GesturePasswordStore;

import org.json.JSONException;
import org.json.JSONObject;

class SetActivityInfoCallBack extends RequestCallBackSub<BaseResult> {

	final SetActivity setActivity;
	private final boolean showLoading;

	SetActivityInfoCallBack(SetActivity activity, boolean show) {
		showLoading = show;
		setActivity = activity;

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		setActivity.hideLoading();
		setActivity.showToast(msg);
	}

	@Override
	public void onStart() {

		if (showLoading) {
			setActivity.showLoading();
		}
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		setActivity.hideLoading();
		String enctypt = responseInfo.result.getEncrypt();
		// The payload is cached before ret_code is checked, so replies with any other code are
		// cached too.
		CacheUtils.put(setActivity.classTag, enctypt);
		if (responseInfo.result.ret_code.equals("001")) {

			try {
				JSONObject jsonObject = new JSONObject(enctypt);
				// When authentication_status is "1", the real name is shown and the header row is
				// disabled. Any other value shows the placeholder and re-enables the row.
				if (jsonObject.getString("authentication_status").equals("1")) {
					setActivity.nicknameText.setText(jsonObject
							.getString("real_name"));
					setActivity.headerLayout.setEnabled(false);
					setActivity.headerLayout.setClickable(false);
				} else {
					setActivity.nicknameText.setText(R.string.enters_the_not);
					setActivity.headerLayout.setEnabled(true);
					setActivity.headerLayout.setClickable(true);
				}
				// authStatus keeps the raw mobile_status string. userNickname is only updated when
				// that value is "1", so otherwise it keeps whatever it held before.
				setActivity.authStatus = jsonObject.getString("mobile_status");
				if (jsonObject.getString("mobile_status").equals("1")) {
					setActivity.userNickname = jsonObject.getString("mobile");
					setActivity.phoneText.setText(CommonUtils
							.maskPhone(setActivity.userNickname));
				} else {
					setActivity.phoneText.setText("未绑定");
				}
				setActivity.userAvatar = jsonObject.getString("cash_password");
				if (setActivity.userAvatar.equals("1")) {
					setActivity.bankCardText.setText(R.string.set_up);
				} else {
					setActivity.bankCardText.setText(R.string.not_set_up);
				}
				
				GesturePasswordStore dialogs = new GesturePasswordStore(
						setActivity.context);
				// The gesture row reflects GesturePasswordStore's local state, not the response.
				if (!dialogs.isGestureSet()) {
					setActivity.versionText.setText(R.string.not_set_up);
				} else {
					setActivity.versionText.setText(R.string.set_up);
				}
				// Any vip value other than "0" or "1" falls through to the last label.
				if (jsonObject.getString("vip").equals("0")) {
					setActivity.emailText.setText("普通用户");
				} else if (jsonObject.getString("vip").equals("1")) {
					setActivity.emailText.setText("vip用户");
				} else {
					setActivity.emailText.setText("内部发标人员");
				}
			} catch (JSONException e) {
				// getString throws JSONException on a missing key, which skips the remaining rows.
				// Rows already set keep their new text.
				e.printStackTrace();

			}
		} else {
			setActivity.showToast(responseInfo.result.ret_msg);
		}
	}
}
