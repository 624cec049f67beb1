package com.minetia.people;

import android.view.View;

class VerifyClickListener implements View.OnClickListener {
	final NameattestationActivity activity;

	VerifyClickListener(NameattestationActivity aty) {
		activity = aty;
	}

	@Override
	public void onClick(View view) {
		if (activity.et_realname.getText().toString().equals("") || activity.et_sfzh.getText().toString().equals("")) {
			if (activity.et_realname.getText().toString().equals("")) {
				activity.showToastMessage("请输入真实姓名");
			} else {
				if (activity.et_sfzh.getText().toString().equals("")) {
					activity.showToastMessage("请输入身份证号");
				}
			}
		} else {
			new VerifyTask(activity).execute(new String[0]);
		}
	}
}
