/*
 * Opens QingfuyingTabActivity with the id of the map returned for the clicked row. Reading through
 * parent.getItemAtPosition rather than productList lets the AdapterView account for any header
 * rows.
 */
package com.obrivio.woyaolicai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.weixin.QingfuyingTabActivity;

import java.util.HashMap;

/**
 * 优选理财列表：打开产品详情
 */
class ProductItemClickListener implements AdapterView.OnItemClickListener {

	final WoyaolicaiActivity activity;

	ProductItemClickListener(WoyaolicaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HashMap<?, ?> item = (HashMap<?, ?>) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, QingfuyingTabActivity.class);
		intent.putExtra("id", item.get("id").toString());
		activity.startActivity(intent);
	}
}
