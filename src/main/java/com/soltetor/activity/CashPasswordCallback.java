/*
 * After a request for account information succeeds, decides what the user may do next. A status of
 * "0" opens the real-name dialog. Otherwise the real name and ID number are saved to preferences.
 * Type "1" then starts recharge. A missing trade password opens the set-password dialog. Any other
 * case checks the typed amount against the activity's investMoney, startMoney and addMoney before
 * the contract dialog opens. A missing JSON key throws before any later step runs.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CashPasswordCallback extends RequestCallBackSub<BaseResult> {
	private final String type;
	final DayDayWinInfoActivity activity;

	CashPasswordCallback(DayDayWinInfoActivity activity, String type){
		this.activity = activity;
		this.type =type;
	}

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        activity.hideLoading();
        activity.showToast(msg);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoading();
    }

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
        activity.hideLoading();
		String jsonStr = responseInfo.result.getEncrypt();
		CacheUtils.log(activity.classTag, jsonStr);
		if (responseInfo.result.ret_code.equals("001")) {
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				// Read before any branch. If the key is absent, the JSONException skips everything
				// below, including the real-name check.
				String hasPassword = jsonObject.getString("cash_password");
				activity.authenticationStatus = jsonObject
						.getString("authentication_status");
                if(activity.authenticationStatus.equals("0")){//未实名认证
                    activity.showRealNameDialog();
                }else{
                    // Saved only for certified users, and before the type branch, so both recharge
                    // and investment paths have these values stored.
                    PreferenceUtils.putString("key_realname", jsonObject.getString("real_name"), activity.context);
                    PreferenceUtils.putString("key_id_card", jsonObject.getString("id_card"), activity.context); //身份证号码
                    // Type "1" comes from the charge button in InfoButtonClickListener and type
                    // "2" from the confirm button. Recharge skips the password and amount checks
                    // and uses request code 1.
                    if(type.equals("1")){//充值
                        Intent intent=new Intent(activity.context,RechargeAndBindActivity.class);
                        activity.startActivityForResult(intent, 1);
                    }else if (hasPassword.equals("0")) {// 交易密码
                        //前往设置密码
                        activity.showSetPasswordDialog();
                    } else {//前往输入密码
                        DayDayWinInfoActivity.hideKeyboard(activity.context);//隐藏虚拟键盘
                        String investMoney = activity.investEditText.getText().toString();
                        if (investMoney.equals(""))
                            activity.showToast("请输入金额!");
                        else {
                            // activity.investMoney is the remaining investable amount, which
                            // TransferResultCallback reduces after each transfer. Entering more
                            // than it is refused.
                            if (Double.parseDouble(activity.investMoney) < Double
                                    .parseDouble(investMoney))//可投资金额不足
                                activity.showToast("投资金额超出可投余额");
                            else {
                                // The amount must be at least startMoney and exceed it by a whole
                                // multiple of addMoney. With start "100" and step "50", 250 gives
                                // (250-100)%50=0 and opens the contract dialog. 260 gives 10, so
                                // the field is cleared and hintText is shown.
                                if (Double.parseDouble(investMoney) >= Double
                                        .parseDouble(activity.startMoney)
                                        && ((int) ((Double.parseDouble(investMoney) - Double
                                        .parseDouble(activity.startMoney)) % Double
                                        .parseDouble(activity.addMoney))) == 0)
                                    activity.showContractDialog();
                                else{
                                    activity.investEditText.setText("");
                                    activity.showToast(activity.hintText);
                                }
                            }
                        }
                    }
                }
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			activity.showToast(responseInfo.result.ret_msg);
		}
	}
}
