/*
 * Processes one page of coupons for CouponsActivity under the current status tab. Success and
 * failure both end the pull-to-refresh animation and hide the loading indicator. onStart shows the
 * indicator only when onlyShowLoading is set. Parsed Coupons are appended to activity.coupons.
 * Page 0 binds a new CouponsAdapter; later pages hand the grown list and the status to the
 * existing adapter.
 */
package com.soltetor.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.adapter.CouponsAdapter;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.Coupons;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 加载优惠券网络请求回调
 */
class CouponsCallback extends RequestCallBackSub<BaseResult>{

	/**
	 * When true, onStart shows the loading indicator. When false, onStart shows nothing.
	 */
	private final boolean onlyShowLoading;
	final CouponsActivity activity;

	CouponsCallback(CouponsActivity activity,boolean onlyShowLoading)
	{
		this.activity = activity;
		this.onlyShowLoading = onlyShowLoading;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.hideLoading();
		activity.refreshListView.onRefreshComplete();
		activity.showToast(msg);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if(onlyShowLoading){
			activity.showLoading();
		}
	}
	
	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		activity.refreshListView.onRefreshComplete();
		activity.hideLoading();
		String encrypt = responseInfo.result.getEncrypt();
		CacheUtils.logEncrypt(activity.classTag, encrypt);
		// An empty payload returns at once, with no message and no change to the list.
		if(encrypt.equals("")){
			return;
		}else{
			if(responseInfo.result.ret_code.equals("001")){
				try {
					JSONArray array = new JSONArray(encrypt);
					// An empty first page picks its hint from status: 0 says no unused coupons, 1
					// says no used ones, 2 says no expired ones. Any other status sets no adapter
					// but still returns.
					if(activity.page==0 && array.length()==0){
						if(activity.status==0){
							activity.refreshListView.setAdapter(new EmptyHintAdapter(activity.context, "暂无未使用优惠劵"));
						}
						if(activity.status==1){
							activity.refreshListView.setAdapter(new EmptyHintAdapter(activity.context, "暂无已使用优惠券"));
						}
						if(activity.status==2){
							activity.refreshListView.setAdapter(new EmptyHintAdapter(activity.context, "暂无已过期优惠券"));
						}
						return;
					}
					for(int i = 0;i < array.length();i++){
						Gson gson = new Gson();
						Coupons coupons = gson.fromJson(array.getString(i),Coupons.class);
						activity.coupons.add(coupons);
					}
					if(activity.page==0){
						activity.couponsAdapter = new CouponsAdapter(activity.context, activity.coupons, activity.status);
						activity.refreshListView.setAdapter(activity.couponsAdapter);
					}else if(array.length()>0){
						// Status travels with the whole accumulated list. For example, if page 0
						// brought 10 coupons and page 1 brings 5, all 15 are passed.
						activity.couponsAdapter.updateCoupons(activity.coupons, activity.status);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				// A payload with a code other than "001" shows the server's ret_msg.
				activity.showToast(responseInfo.result.ret_msg);
			}
		}
	}

}
