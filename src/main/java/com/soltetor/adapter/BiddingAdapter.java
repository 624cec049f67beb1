/*
 * Binds investment records to list rows and lets the user toggle each record's buy flag. getView
 * fills a cached BuyListHolder, shows the stop or the continue button according to buyFlag, and
 * attaches BuyStatusClickListener objects carrying the row's position. A click calls
 * changeBuyStatus, which posts the user id, invest id and new flag to ApiUrls.BUY_STATUS with a
 * BuyStatusCallback. setBiddingList replaces the backing list and redraws.
 */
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

	/**
	 * Replaces the backing list by reference and redraws every row.
	 */
	public void setBiddingList(List<Bidding> buyList) {
		this.buyList = buyList;
		notifyDataSetChanged();
	}

	/**
	 * 请求改变购买标志，成功后 BuyStatusCallback 更新该行
	 */
	void changeBuyStatus(String flag, int pos) {
		// A JSONException from put is only printed, so the request still goes out with the fields
		// added before it.
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", PreferenceUtils.getString("key_uid", context));
			// pos must be a valid index into the current buyList when the click happens.
			params.put("invest_id", buyList.get(pos).invest_id);
			params.put("buy_flag", flag);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The callback gets flag and pos so that the reply can be applied to the row that was
		// clicked.
		HttpRequest.request(context, true, ApiUrls.BUY_STATUS, params, BaseResult.class, new BuyStatusCallback(this, flag, pos));
	}

	@Override
	public int getCount() {
		return buyList.size();
	}

	@Override
	public Object getItem(int position) {
		return buyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BuyListHolder holder;
		// A new row builds its BuyListHolder once and stores it as the view tag; recycled rows
		// take it back from the tag and skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_bidding_list_item, null);
			holder = new BuyListHolder(this);
			holder.backgroundView = convertView.findViewById(R.id.bidding_bg);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_bidding_name);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_bidding_money);
			holder.scaleText = (TextView) convertView.findViewById(R.id.tv_bidding_scale);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_bidding_time);
			holder.buyOnView = convertView.findViewById(R.id.layout_buy_on);
			holder.buyOnText = (TextView) convertView.findViewById(R.id.tv_buy_on);
			holder.buyOffView = convertView.findViewById(R.id.layout_buy_off);
			holder.buyOffText = (TextView) convertView.findViewById(R.id.tv_buy_off);
			convertView.setTag(holder);
		} else {
			holder = (BuyListHolder) convertView.getTag();
		}
		// Even positions use the datetime colour and odd ones lightColor, so rows 0, 2 and 4 match
		// and rows 1 and 3 match, giving stripes.
		if (position % 2 == 0) {
			holder.backgroundView.setBackgroundResource(R.color.datetime);
		} else {
			holder.backgroundView.setBackgroundResource(R.color.lightColor);
		}
		Bidding bidding = buyList.get(position);
		holder.nameText.setText(bidding.loan_name);
		holder.moneyText.setText(bidding.money + "元");
		holder.scaleText.setText(bidding.scale + "%");
		holder.timeText.setText(bidding.create_time);
		holder.buyOnText.setText("继续购买");
		holder.buyOffText.setText("停止购买");
		// buyFlag "1" shows only the stop button; null or any other value shows only the continue
		// button. Both branches set both visibilities so a recycled row keeps no stale state.
		if ("1".equals(bidding.buyFlag)) {
			holder.buyOnView.setVisibility(View.GONE);
			holder.buyOffView.setVisibility(View.VISIBLE);
		} else {
			holder.buyOnView.setVisibility(View.VISIBLE);
			holder.buyOffView.setVisibility(View.GONE);
		}
		// 每次绑定都重设监听，复用的行位置已变
		holder.buyOnView.setOnClickListener(new BuyStatusClickListener(this, "1", position));
		holder.buyOffView.setOnClickListener(new BuyStatusClickListener(this, "0", position));
		return convertView;
	}

}
