/*
 * Adapter over WoyaolicaiActivity's productList maps; it reuses the home row layout with the buy
 * button hidden, and item ids are positions. Each map must carry title, titlenum, life_cycle,
 * ev_rate and per_transfer, which ProductListLoadTask provides by renaming product_name and name.
 */
package com.obrivio.woyaolicai;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 优选理财列表：与首页债权行相同的样式，购买在详情页
 */
class ProductListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<HashMap<String, Object>> items;

	ProductListAdapter(Context context, List<HashMap<String, Object>> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_homepage_item, parent, false);
			// The button is hidden only when a row is inflated; recycled rows keep it hidden, so
			// binding need not touch it again.
			convertView.findViewById(R.id.bt_ljsg).setVisibility(View.GONE);
		}
		// ev_rate is parsed as a double, formatted by CommonUtils.formatMoney with "0.00" and
		// given a % suffix. A rate that is not numeric makes parseDouble throw.
		HashMap<String, Object> item = items.get(position);
		((TextView) convertView.findViewById(R.id.tv_namenum)).setText(item.get("title") + " " + item.get("titlenum"));
		((TextView) convertView.findViewById(R.id.tv_fbq)).setText(item.get("life_cycle") + "天");
		((TextView) convertView.findViewById(R.id.tv_syl))
				.setText(CommonUtils.formatMoney(Double.parseDouble(item.get("ev_rate").toString()), "0.00") + "%");
		((TextView) convertView.findViewById(R.id.tv_qtje)).setText(String.valueOf(item.get("per_transfer")));
		return convertView;
	}
}
