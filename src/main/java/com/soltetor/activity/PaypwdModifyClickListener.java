/*
 * Routes the two options on the pay-password modify screen to PayPwdAuthenticationActivity. The
 * string extra "flag" tells that screen whether the user remembers the old password.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class PaypwdModifyClickListener implements View.OnClickListener {
	final ModificationPaypwdActivity activity;
	
	PaypwdModifyClickListener(ModificationPaypwdActivity activity) { this.activity = activity; }
	
	// 处理页面点击事件
	@Override
	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick()) {
			Intent intent = null;
			switch (view.getId()) {
			case R.id.first_option:// 应记得原密码
				intent = new Intent(activity.context, PayPwdAuthenticationActivity.class);
				// The two options differ only in this flag value: "remember" here and "forget" for
				// the second option.
				intent.putExtra("flag", "remember");
				activity.startActivity(intent);
				break;

			case R.id.second_option:// 忘记原密码

				intent = new Intent(activity.context, PayPwdAuthenticationActivity.class);
				intent.putExtra("flag", "forget");
				activity.startActivity(intent);

				break;
			}
		}
	}

}
