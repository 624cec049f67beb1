/*
 * Fills the personal center account figures from the server reply. The showLoading flag controls
 * whether onStart shows the loading indicator. On failure, the pull-to-refresh view is completed
 * only when that flag is false. On success the raw encrypt payload is stored in userSignStatus and
 * cached. When ret_code is "001" it is parsed as JSON into the funds, frozen, current and
 * message-count views.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalCenterInfoCallBack extends RequestCallBackSub<BaseResult> {

	final PersonalCenterActivity activity;
	private final boolean showLoading;

	PersonalCenterInfoCallBack(PersonalCenterActivity activity, boolean showLoading) {
		this.activity = activity;
		this.showLoading = showLoading;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		super.onFailure(exception, msg);
		if (!showLoading) {
			// Whatever the flag, the loading indicator is hidden and the failure message is shown.
			activity.scrollView.onRefreshComplete();
		}
		activity.hideLoading();
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		if (showLoading) {
			activity.showLoading();
		}
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> info) {
		super.onSuccess(info);
		// On success the refresh view is always completed, whichever way the request began.
		activity.scrollView.onRefreshComplete();
		activity.hideLoading();
		activity.userSignStatus = info.result.getEncrypt();
		CacheUtils.put(activity.classTag, activity.userSignStatus);
		// An empty payload skips all parsing, so the views keep their previous values.
		if (!activity.userSignStatus.equals("")) {
			if (info.result.ret_code.equals("001")) {
				JSONObject object;
				double input;
				try {
					object = new JSONObject(activity.userSignStatus);
					// userName takes the raw funds string. WithdrawCallBack later passes this
					// value as "available".
					activity.userName = object.getString("funds");
					// Example: a funds value of "1234.5" becomes the double 1234.5, which
					// formatMoney renders for the account view.
					input = Double.valueOf(object.getString("funds"));
					activity.accountView.setText(CommonUtils.formatMoney(input));
					input = Double.valueOf(object.getString("total_frozen"));
					activity.phoneView.setText(CommonUtils.formatMoney(input));
					input = Double.valueOf(object.getString("total_curr"));
					activity.nameView.setText(CommonUtils.formatMoney(input));
					// msg_count is shown exactly as received, without money formatting.
					activity.totalView.setText(object.getString("msg_count"));
				} catch (JSONException e) {
					// A missing key stops the parsing, so views after the failing key keep their
					// old text.
					e.printStackTrace();
				}
			}
		}
	}
}
