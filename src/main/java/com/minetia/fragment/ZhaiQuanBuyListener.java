/*
 * Handles the status button on a home loose-loan row. A logged-in user goes to
 * ZhaiQuanShenGouActivity with the row's id; otherwise LoginActivity opens with extra bs="1", as
 * in ShenGouListener.
 */
package com.minetia.fragment;

import android.content.Intent;
import android.view.View;

import com.example.session.UserSession;
import com.minetia.activity.ZhaiQuanShenGouActivity;
import com.obrivio.login.LoginActivity;

/**
 * 首页散标行的状态：已登录去购买，未登录先登录
 */
class ZhaiQuanBuyListener implements View.OnClickListener {

	final HomePageFragment fragment;
	private final int position;

	ZhaiQuanBuyListener(HomePageFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if (new UserSession(fragment.getActivity()).getUser() != null) {
			intent = new Intent(fragment.getActivity(), ZhaiQuanShenGouActivity.class);
			intent.putExtra("id", fragment.productList.get(position).get("id").toString());
		} else {
			intent = new Intent(fragment.getActivity(), LoginActivity.class);
			intent.putExtra("bs", "1");
		}
		// Both branches share this one start call, so only the intent differs.
		fragment.startActivity(intent);
	}
}
