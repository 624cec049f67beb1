/*
 * Handles taps on the add-bank-card screen. The bank-name row and the region row each open a
 * picker activity for a result. The account row checks the form and then starts a payment request
 * through MobileSecurePayer. Taps that CommonUtils.isFastClick reports as too fast are dropped.
 * Form state is read straight from the activity's fields, and equals is called on bankName and
 * province, so both must be non-null strings before the account row is tapped.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;
import com.soltetor.utils.pay.BaseHelper;
import com.soltetor.utils.pay.MobileSecurePayer;

/**
 * 添加银行卡监听器
 */
class AddBankCardClickListener implements View.OnClickListener{

	final AddBankCardActivity activity;
	
	AddBankCardClickListener(AddBankCardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(!CommonUtils.isFastClick()){
			switch(v.getId())
			{
				case R.id.bank_name_view:
				{
					Intent intent = new Intent(activity.context,ChooseBankCardActivity.class);
					// Request code 0 tells this result apart from the region picker's request code
					// 1 when results come back to the activity.
					activity.startActivityForResult(intent, 0);
					break;
				}
				case R.id.region_view:
				{
					Intent mIntent = new Intent(activity.context,
							ProvinceActivity.class);
					activity.startActivityForResult(mIntent, 1);
					break;
				}
				case R.id.account_row_view:
	
					// Checks run in this order: bank name, card number, city, branch address. Only
					// the first empty field is reported. The payment starts only when all four are
					// non-empty.
					if (activity.bankName.equals("")) {
						activity.showToast("请选择银行卡名称");
					} else {
						if (activity.cardNoInput.getText().toString().equals("")) {
							activity.showToast("请填写银行卡号");
						} else {
							if (activity.province.equals("")) {
								activity.showToast("请选择开户城市");
							} else {
								if (activity.bankAreaInput.getText().toString()
										.equals("")) {
									activity.showToast("请填写开户支行地址");
								} else {
									String orderInfo = BaseHelper
											.toJSONString(activity.buildPayOrder());
									CacheUtils.log(activity.classTag, orderInfo);
									/**
									 * 创建支付结果检测对象，执行支付申请
									 */
									MobileSecurePayer msp = new MobileSecurePayer();
									// The order JSON is passed to the payer with the activity's
									// handler and the activity itself. The returned bRet is only
									// logged.
									boolean bRet = msp
											.pay(orderInfo, activity.handler,
													1, activity, false);
									CacheUtils.log(activity.classTag, String.valueOf(bRet));
								}
							}
						}
					}
					break;
			}
		}
	}
}
