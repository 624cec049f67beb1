/*
 * Requires both the name and the ID number before running VerifyTask for NameattestationActivity.
 */
package com.minetia.people;

import android.view.View;

class VerifyClickListener implements View.OnClickListener {
	final NameattestationActivity activity;

	VerifyClickListener(NameattestationActivity aty) {
		activity = aty;
	}

	@Override
	public void onClick(View view) {
		// When both fields are empty, only the name prompt is shown; the ID prompt appears only
		// once a name has been entered.
		if (activity.realNameEdit.getText().toString().equals("") || activity.idCardEdit.getText().toString().equals("")) {
			if (activity.realNameEdit.getText().toString().equals("")) {
				activity.showToastMessage("请输入真实姓名");
			} else {
				if (activity.idCardEdit.getText().toString().equals("")) {
					activity.showToastMessage("请输入身份证号");
				}
			}
		} else {
			new VerifyTask(activity).execute(new String[0]);
		}
	}
}
