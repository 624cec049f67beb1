package com.soltetor.activity.oldaccout;

import android.view.View;

import com.soltetor.utils.CommonUtils;

class OldAccoutClickListener implements android.view.View.OnClickListener {

    final OldAccoutActivity activity;

    OldAccoutClickListener(OldAccoutActivity oldaccoutactivity)
    {
        super();
        activity = oldaccoutactivity;
    }

    @Override
    public void onClick(View view)
    {
        if(CommonUtils.isFastClick())
            return;
        switch(view.getId())
        {
        default:
            return;

        case 2131230938: 
            activity.openActivity(OldCastProjectActivity.class);
            return;

        case 2131230939: 
            activity.createLoadingDialog();
            break;
        }
    }
}
