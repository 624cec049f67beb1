/*
 * Click handler that starts QfdetaileActivity from the tab activity, passing no extras.
 */
package com.example.weixin;

import android.content.Intent;
import android.view.View;

import com.obrivio.woyaolicai.QfdetaileActivity;

/**
 * 标题栏右侧按钮：打开产品说明
 */
class OpenDetailClickListener implements View.OnClickListener {
    final QingfuyingTabActivity activity;

    OpenDetailClickListener(QingfuyingTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, QfdetaileActivity.class));
    }
}
