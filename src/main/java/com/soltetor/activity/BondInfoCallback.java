/*
 * Processes one page of bond records for BondInformatinoActivity. Success and failure both end the
 * pull-to-refresh animation and hide the loading indicator. On success each array element becomes
 * a RiriyingBondInfo appended to the activity's bondInfos, which BondInfoRefreshListener clears on
 * pull-down. Page 0 binds a new adapter; later pages push the grown list into the existing one.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.adapter.RiriyingBondAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.RiriyingBondInfo;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 债权信息网络请求回调
 */
class BondInfoCallback extends RequestCallBackSub<BaseResult>{

	final BondInformatinoActivity activity;

	BondInfoCallback(BondInformatinoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.listView.onRefreshComplete();
		activity.hideLoading();
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		activity.showLoading();
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		activity.listView.onRefreshComplete();
		activity.hideLoading();
		String encrypt = responseInfo.result.getEncrypt();
		CacheUtils.logEncrypt(activity.classTag, encrypt);
		// An empty payload or a code other than "001" is ignored, with no message.
		if (!encrypt.equals("") && responseInfo.result.ret_code.equals("001")) {
			try {
				JSONArray array = new JSONArray(encrypt);
				// Only an empty first page shows the no-records hint. An empty later page skips
				// the adapter update below, so the rows already shown stay as they are.
				if(activity.pageIndex==0 && array.length()==0){
					activity.listView.setAdapter(new EmptyHintAdapter(activity.context, "暂无记录"));
					return;
				}
				for (int i = 0; i < array.length(); i++) {
					Gson gson = new Gson();
					RiriyingBondInfo info = gson.fromJson(array.getString(i),RiriyingBondInfo.class);
					activity.bondInfos.add(info);
				}
				if (activity.pageIndex == 0) {
					activity.bondAdapter = new RiriyingBondAdapter(activity.context, activity.bondInfos);
					activity.listView.setAdapter(activity.bondAdapter);
				} else if (array.length() > 0) {
					// The adapter receives the whole accumulated list, not just the new rows. For
					// example, if pages 0 and 1 brought 10 rows each and page 2 brings 4, all 24
					// are passed.
					activity.bondAdapter.setBondList(activity.bondInfos);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
