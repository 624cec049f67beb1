/*
 * Routes taps on the Certification screen to other screens by view id. Most entries go through the
 * activity's openActivity helper. The gesture and real-name entries start activities from the
 * application context, so they add the new-task flag. The phone entry builds a bundle from session
 * data and the activity's uid and opens OlderphoneActivity, which is the first step of the phone
 * change flow.
 */
package com.example.soltetor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.session.UserSession;
import com.minetia.activity.EmailBindingActivity;
import com.minetia.activity.ModifyTradePwdActivity;
import com.minetia.activity.SelectModePwdActivity;
import com.soltetor.utils.CommonUtils;
import com.minetia.people.NameattestationActivity;
import com.obrivio.minetia.R;
import com.soltetor.widget.way.pattern.UnlockGesturePasswordActivity;

class CertificationClickListener implements View.OnClickListener{
	final Certification certification;
	CertificationClickListener(Certification certification) {
		this.certification=certification;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.t_sheding://设定手势密码
			Intent shedingIntent = new Intent(certification.getApplicationContext(), UnlockGesturePasswordActivity.class);
			shedingIntent.putExtra("renzheng", "1");
			// Starting an activity from the application context instead of an Activity requires
			// FLAG_ACTIVITY_NEW_TASK, or startActivity fails.
			shedingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			certification.getApplicationContext().startActivity(shedingIntent);
			break;
		case R.id.t_xiugai://修改手势密码
			certification.openActivity(SelectModePwdActivity.class);
			break;
		// These three ids all open the same class without extras, so the target screen cannot tell
		// from this intent which entry was tapped.
		case R.id.t_zhaohui://找回交易密码
			certification.openActivity(ModifyTradePwdActivity.class);
			break;
		case R.id.t_jxiugai://修改交易密码
			certification.openActivity(ModifyTradePwdActivity.class);
			break;
		case R.id.tv_set://设置交易密码
			certification.openActivity(ModifyTradePwdActivity.class);
			break;
		case R.id.t_pxiugai://修改旧手机号
			// "uphone" is the session key that NewphoneModifyTask overwrites after a successful
			// change, so this entry picks up the new number the next time it is tapped.
			String phone=new UserSession(certification.activity).getUserInfo().get("uphone");
			String hidePhone=CommonUtils.maskPhone(phone);
			Intent intent=new Intent(certification.activity,
					OlderphoneActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("phone", hidePhone);
			// uid is forwarded so that OlderphoneActivity can request the code and pass uid on to
			// NewphoneActivity.
			bundle.putString("uid", certification.uid);
			intent.putExtras(bundle);
			certification.startActivity(intent);
			break;
		case R.id.t_shimingrenzheng://实名认证
			Intent ft = new Intent(certification.getApplicationContext(), NameattestationActivity.class);
        	Bundle b=new Bundle();
        	b.putString("uid", certification.uid);
        	b.putString("bs", "0");
        	ft.putExtras(b);
        	// Needed for the same reason as in the gesture case, because the launch again goes
        	// through the application context.
        	ft.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			certification.getApplicationContext().startActivity(ft);
			break;
		case R.id.t_ybangding://邮箱绑定
			certification.openActivity(EmailBindingActivity.class);
		default:
			break;
		}	
	}
}
