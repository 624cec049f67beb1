/*
 * Handles the buy button on a home transfer row. With no logged-in user it opens LoginActivity
 * with extra bs="1". Otherwise it copies the fields of the row at position in productList into a
 * Bundle for MineTiaShenGou.
 */
package com.minetia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.session.UserSession;
import com.minetia.activity.MineTiaShenGou;
import com.obrivio.login.LoginActivity;

import java.util.HashMap;

/**
 * 首页债权行的立即申购：已登录去购买，未登录先登录
 */
class ShenGouListener implements View.OnClickListener {

	final HomePageFragment fragment;
	private final int position;

	ShenGouListener(HomePageFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (new UserSession(fragment.getActivity()).getUser() == null) {
			Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
			intent.putExtra("bs", "1");
			fragment.startActivity(intent);
			return;
		}
		// The position was fixed when the listener was created, and productList is read only at
		// click time.
		HashMap<String, Object> item = fragment.productList.get(position);
		Bundle bundle = new Bundle();
		bundle.putString("type", item.get("type").toString());
		bundle.putString("id", item.get("id").toString());
		bundle.putString("ev_rate", item.get("ev_rate").toString());
		bundle.putString("per_transfer", item.get("per_transfer").toString());
		// life_cycle gets the suffix " 天", giving for example "30 天". This is the same
		// number-and-unit form that ProductDetailTask puts into its lifeCycle view, so
		// MineTiaShenGou receives one format from both entry points.
		bundle.putString("life_cycle", item.get("life_cycle").toString() + " 天");
		bundle.putString("people_num", item.get("people_num").toString());
		bundle.putString("transfer_num", item.get("transfer_num").toString());
		// nameStr joins product_name and name with a space, the same way ProductDetailTask builds
		// nameText.
		bundle.putString("nameStr", item.get("product_name").toString() + " " + item.get("name").toString());
		bundle.putString("bs", "0");
		Intent intent = new Intent(fragment.getActivity(), MineTiaShenGou.class);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
