/*
 * Handles the HTTP reply to a buy-status change for one BiddingAdapter row. A failure shows msg as
 * a toast. A reply whose ret_code is "001" shows ret_msg, sets that row's buyFlag and redraws the
 * list.
 */
package com.soltetor.adapter;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;

/**
 * 购买状态改变
 * 
 */
class BuyStatusCallback extends RequestCallBackSub<BaseResult> {
	final BiddingAdapter	adapter;
	private final int		position;
	private final String	flag;

	BuyStatusCallback(BiddingAdapter biddingAdapter, String flag, int pos) {
		adapter = biddingAdapter;
		this.flag = flag;
		this.position = pos;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onSuccess(ResponseInfo<BaseResult> result) {
		super.onSuccess(result);
		if ("001".equals(result.result.ret_code)) {
			Toast.makeText(adapter.context, result.result.ret_msg, Toast.LENGTH_SHORT).show();
			// Any flag other than "1" stores "0". position is the index fixed when the callback
			// was built, so it refers to whatever item holds that index when the reply arrives.
			if(flag.equals("1")){
				adapter.buyList.get(position).buyFlag = "1";
			}else{
				adapter.buyList.get(position).buyFlag = "0";
			}
			adapter.notifyDataSetChanged();
			
		}
	}
}
