/*
 * Handles the bank list request for ChooseBankCardActivity. Start shows the loading indicator, and
 * failure hides it and toasts the message. On success the returned JSON array is parsed into
 * BankInformation objects, stored in the activity's bankList, and a new BankCardAdapter built from
 * that list is bound to the list view. ChooseBankCardItemClickListener later indexes this same
 * list by row position.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.adapter.BankCardAdapter;
import com.soltetor.entity.BankInformation;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 银行卡列表网络请求回调
 */
class BankCardListCallback extends RequestCallBackSub<BaseResultNo>{

	final ChooseBankCardActivity activity;

	BankCardListCallback(ChooseBankCardActivity activity)
	{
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
		String encrypt = responseInfo.result.getEncrypt();
		CacheUtils.logEncrypt(activity.classTag, encrypt);
		// An empty payload changes nothing and shows no message. A payload with a code other than
		// "001" shows the get-data-failed toast instead.
		if (!encrypt.equals("")) {
			if (responseInfo.result.ret_code.equals("001")) {
				try {
					// Each success replaces the list rather than appending to it, so repeated
					// loads do not duplicate banks.
					activity.bankList = new ArrayList<BankInformation>();
					JSONArray jsonArray;
					jsonArray = new JSONArray(encrypt);
					for (int i = 0; i < jsonArray.length(); i++) {
						Gson gson = new Gson();
						String bankJsonString = jsonArray.getString(i);
						BankInformation b = gson.fromJson(bankJsonString,BankInformation.class);
						activity.bankList.add(b);
					}

					activity.bankAdapter = new BankCardAdapter(activity.context,
							activity.bankList);

					activity.bankListView.setAdapter(activity.bankAdapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				activity.showToast(R.string.getdata_failed);
			}
		}
	}

}
