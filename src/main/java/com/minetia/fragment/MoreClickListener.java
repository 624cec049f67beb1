/*
 * One listener serves every row of the More screen and dispatches on the view id: platform intro,
 * about, feedback and the service hotline. Ids not listed do nothing.
 */
package com.minetia.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.weixin.PingtaijieshaoActivity;
import com.example.weixin.YijianfankuiActivity;
import com.minetia.activity.Ontheqingfu;
import com.obrivio.minetia.R;

/**
 * 更多：平台介绍、关于、意见反馈、客服热线
 */
class MoreClickListener implements View.OnClickListener {

	final MoreFragment fragment;

	MoreClickListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_ptjs:
			Intent intent = new Intent(fragment.getActivity(), PingtaijieshaoActivity.class);
			intent.putExtra("flag", "ptjs");
			fragment.startActivity(intent);
			break;
		case R.id.tv_gyqf:
			fragment.startActivity(new Intent(fragment.getActivity(), Ontheqingfu.class));
			break;
		case R.id.tv_yjfk:
			fragment.startActivity(new Intent(fragment.getActivity(), YijianfankuiActivity.class));
			break;
		case R.id.tv_kfrx:
			// The hotline is not dialled at once. A confirm dialog comes first, and only its
			// positive button starts ACTION_DIAL, which opens the dialer with the number filled in
			// and needs no call permission. The negative button has a null listener, so it only
			// dismisses the dialog.
			new AlertDialog.Builder(fragment.getActivity()).setTitle("呼叫...").setMessage("4000000000")
					.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
						}
					}).setNegativeButton("取消", null).show();
			break;
		default:
			break;
		}
	}
}
