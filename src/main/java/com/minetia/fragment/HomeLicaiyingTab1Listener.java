/*
 * Starts Licaiying from the fragment's activity with extra "t" set to the string "1"; the sibling
 * listeners for tabs 0 and 2 differ only in this value.
 */
package com.minetia.fragment;

import android.content.Intent;
import android.view.View;

import com.example.weixin.Licaiying;

/**
 * 首页大导航：打开理财列表的第 1 个标签
 */
class HomeLicaiyingTab1Listener implements View.OnClickListener {

	final HomePageFragment fragment;

	HomeLicaiyingTab1Listener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), Licaiying.class);
		intent.putExtra("t", "1");
		fragment.startActivity(intent);
	}
}
