/*
 * Routes clicks by view id. The logout button opens the activity's logout dialog. The phone number
 * field opens the change-phone screen with a masked phone and the uid. Other ids are ignored.
 */
package com.example.weixin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.soltetor.OlderphoneActivity;
import com.example.session.UserSession;
import com.obrivio.minetia.R;
import com.soltetor.utils.CommonUtils;

/**
 * 个人信息：退出登录、修改手机号
 */
class PeopleInfoClickListener implements View.OnClickListener {
    final Peoplexinxi activity;

    PeopleInfoClickListener(Peoplexinxi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.bt_logout:
            activity.showLogoutDialog();
            break;
        case R.id.tv_phonenum:
            Intent intent = new Intent(activity.activity, OlderphoneActivity.class);
            Bundle bundle = new Bundle();
            // The phone comes from the stored user rows and is masked by CommonUtils.maskPhone
            // before it is put into the extras.
            bundle.putString("phone", CommonUtils.maskPhone(new UserSession(activity).getUserInfo().get("uphone")));
            bundle.putString("uid", activity.uid);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            break;
        default:
            break;
        }
    }
}
