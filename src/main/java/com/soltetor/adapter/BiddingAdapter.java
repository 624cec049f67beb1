package com.soltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.Bidding;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投资记录适配器。每行可改变购买标志：buyFlag 为 "1" 时显示停止购买，否则显示继续购买。
 */
public class BiddingAdapter extends BaseAdapter {
	List<Bidding> buyList;
	Context context;
	private LayoutInflater inflater;

	public BiddingAdapter(Context context, List<Bidding> buyList) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.buyList = buyList;
	}

	public void setBiddingList(List<Bidding> buyList) {
		this.buyList = buyList;
		notifyDataSetChanged();
	}

	/**
	 * 请求改变购买标志，成功后 BuyStatusCallback 更新该行
	 */
	void changeBuyStatus(String flag, int pos) {
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", PreferenceUtils.getString2("key_uid", context));
			params.put("invest_id", buyList.get(pos).invest_id);
			params.put("buy_flag", flag);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.BUY_STATUS, params, BaseResult.class, new BuyStatusCallback(this, flag, pos));
	}

	@Override
	public int getCount() {
		return buyList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return buyList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		BuyListHolder holder;
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.adapter_bidding_list_item, null);
			holder = new BuyListHolder(this);
			holder.backgroundView = arg1.findViewById(R.id.bidding_bg);
			holder.firstText = (TextView) arg1.findViewById(R.id.tv_bidding_name);
			holder.secondText = (TextView) arg1.findViewById(R.id.tv_bidding_money);
			holder.thirdText = (TextView) arg1.findViewById(R.id.tv_bidding_scale);
			holder.fourthText = (TextView) arg1.findViewById(R.id.tv_bidding_time);
			holder.leftView = arg1.findViewById(R.id.layout_buy_on);
			holder.fifthText = (TextView) arg1.findViewById(R.id.tv_buy_on);
			holder.rightView = arg1.findViewById(R.id.layout_buy_off);
			holder.sixthText = (TextView) arg1.findViewById(R.id.tv_buy_off);
			arg1.setTag(holder);
		} else {
			holder = (BuyListHolder) arg1.getTag();
		}
		if (arg0 % 2 == 0) {
			holder.backgroundView.setBackgroundResource(R.color.datetime);
		} else {
			holder.backgroundView.setBackgroundResource(R.color.lightColor);
		}
		Bidding bidding = buyList.get(arg0);
		holder.firstText.setText(bidding.loan_name);
		holder.secondText.setText(bidding.money + "元");
		holder.thirdText.setText(bidding.scale + "%");
		holder.fourthText.setText(bidding.create_time);
		holder.fifthText.setText("继续购买");
		holder.sixthText.setText("停止购买");
		if ("1".equals(bidding.buyFlag)) {
			holder.leftView.setVisibility(View.GONE);
			holder.rightView.setVisibility(View.VISIBLE);
		} else {
			holder.leftView.setVisibility(View.VISIBLE);
			holder.rightView.setVisibility(View.GONE);
		}
		// 每次绑定都重设监听，复用的行位置已变
		holder.leftView.setOnClickListener(new BuyStatusClickListener(this, "1", arg0));
		holder.rightView.setOnClickListener(new BuyStatusClickListener(this, "0", arg0));
		return arg1;
	}

}
