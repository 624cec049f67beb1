/*
 * Opens Tab_sabActivity with extra id, read at click time from the productList entry at the
 * position captured when the listener was created.
 */
package com.minetia.fragment;

import android.content.Intent;
import android.view.View;

import com.obrivio.woyaolicai.Tab_sabActivity;

/**
 * 首页散标行：打开产品详情
 */
class TabSabListener implements View.OnClickListener {

	final HomePageFragment fragment;
	private final int position;

	TabSabListener(HomePageFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), Tab_sabActivity.class);
		intent.putExtra("id", fragment.productList.get(position).get("id").toString());
		fragment.startActivity(intent);
	}
}
