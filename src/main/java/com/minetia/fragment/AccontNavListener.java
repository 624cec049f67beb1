/*
 * Routes account-page rows to their screens. Each known id picks a target class, and every picked
 * intent gets the fragment's uid as the uid extra before it starts. Unknown ids return before
 * anything starts.
 */
package com.minetia.fragment;

import android.content.Intent;
import android.view.View;

import com.example.soltetor.Certification;
import com.example.weixin.Licaiying;
import com.example.weixin.Peoplexinxi;
import com.example.weixin.QfyTabActivity;
import com.example.weixin.Zhanneixinxi;
import com.minetia.zhifu.Wodeyinhangka;
import com.obrivio.minetia.R;
import com.syvinix.com.CztxActivity;

/**
 * 账户首页的导航：各页面都带上 uid
 */
class AccontNavListener implements View.OnClickListener {

	final AccontFragment fragment;

	AccontNavListener(AccontFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// One intent is built per tap. The switch only sets its class and, for one row, an extra.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.llay_person_info:
			intent.setClass(fragment.getActivity(), Peoplexinxi.class);
			break;
		case R.id.rl_ytxm:
			intent.setClass(fragment.getActivity(), QfyTabActivity.class);
			break;
		case R.id.rl_zqzr:
			// 债权转让是理财列表的第 2 个标签
			intent.setClass(fragment.getActivity(), Licaiying.class);
			intent.putExtra("t", "2");
			break;
		case R.id.rl_yhk:
			intent.setClass(fragment.getActivity(), Wodeyinhangka.class);
			break;
		case R.id.rl_cztx:
			intent.setClass(fragment.getActivity(), CztxActivity.class);
			break;
		case R.id.rl_znxx:
			intent.setClass(fragment.getActivity(), Zhanneixinxi.class);
			break;
		case R.id.rl_rzzx:
			intent.setClass(fragment.getActivity(), Certification.class);
			break;
		default:
			// return, not break, so the shared uid extra and startActivity below are skipped for
			// ids not listed.
			return;
		}
		// This line is shared by all cases, so a new row needs only its own setClass case.
		intent.putExtra("uid", fragment.uid);
		fragment.startActivity(intent);
	}
}
