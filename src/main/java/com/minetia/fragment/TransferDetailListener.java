/*
 * Opens QingfuyingTabActivity with the row's id. The id is read from productList at click time,
 * using the position captured at construction, so it reflects the list after any reload.
 */
package com.minetia.fragment;

import android.content.Intent;
import android.view.View;

import com.example.weixin.QingfuyingTabActivity;

/**
 * 首页债权行：打开债权详情
 */
class TransferDetailListener implements View.OnClickListener {

	final HomePageFragment fragment;
	private final int position;

	TransferDetailListener(HomePageFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), QingfuyingTabActivity.class);
		intent.putExtra("id", fragment.productList.get(position).get("id").toString());
		fragment.startActivity(intent);
	}
}
