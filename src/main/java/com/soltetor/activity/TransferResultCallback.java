/*
 * Applies a successful investment to DayDayWinInfoActivity. Both dialogs are closed. The amount
 * typed in investEditText is subtracted from the remaining investable amount (investMoney) and
 * from the available balance (interestRate), updating their labels. Three refresh broadcasts
 * follow, the field is cleared, and ret_msg is always shown.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;

class TransferResultCallback extends RequestCallBackSub<BaseResultNo> {
	final DayDayWinInfoActivity activity;
	TransferResultCallback(DayDayWinInfoActivity activity){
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
	public void onSuccess(ResponseInfo<BaseResultNo> responseInfo) {
		super.onSuccess(responseInfo);
        activity.hideLoading();
		String jsonStr = responseInfo.result.getEncrypt();
		CacheUtils.log(activity.classTag, jsonStr);
		if (responseInfo.result.ret_code.equals("001")) {
			activity.investDialog.dismiss();
			activity.contractDialog.dismiss();
			activity.loanNameText.setText(activity.loanName);
			// The label uses the old investMoney and is set before the field is overwritten, so
			// the amount is subtracted once. For example, 1000 minus an input of 200 shows 800 and
			// stores 800.
			activity.investMoneyText.setText(" [" + CommonUtils.formatMoney(Double.parseDouble(activity.investMoney) -
							Double.parseDouble(activity.investEditText.getText().toString())) + "元可投]");
			activity.investMoney = CommonUtils.formatDouble(Double.parseDouble(activity.investMoney) -
					Double.parseDouble(activity.investEditText.getText().toString()));
			activity.titleText
					.setText(""
							+ CommonUtils
							.formatMoney(Double.parseDouble(activity.interestRate)
									- Double.parseDouble(activity.investEditText
									.getText().toString())));
			// interestRate is reduced by the same input after titleText shows the new value. This
			// keeps the confirm button's balance check in InfoButtonClickListener current.
			activity.interestRate = ""
					+ CommonUtils
					.formatDouble(Double.parseDouble(activity.interestRate)
							- Double.parseDouble(activity.investEditText
							.getText().toString()));
			// These broadcasts use action strings named after DayDayFragment,
			// PersonalCenterActivity and DayDayWinActivity, so any listening screen can reload its
			// totals.
			Intent refreshHome = new Intent("com.soltetor.fragment.DayDayFragment");
			activity.sendBroadcast(refreshHome);//刷新日日赚界面
			Intent refreshPersonal = new Intent("com.soltetor.activity.PersonalCenterActivity");
			refreshPersonal.putExtra("isfinish", "false");
			activity.sendBroadcast(refreshPersonal);//刷新个人中心界面
			Intent refresh = new Intent(DayDayWinActivity.class.getName());
			activity.sendBroadcast(refresh);//刷新日日赚界面
			// The field is cleared last because every subtraction above re-reads its text.
			// Clearing it earlier would make parseDouble fail on "".
			activity.investEditText.setText("");
		}
		activity.showToast(responseInfo.result.ret_msg);
	}
}
