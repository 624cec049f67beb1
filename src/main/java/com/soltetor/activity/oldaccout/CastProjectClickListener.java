/*
 * Switches between the two tabs of OldCastProjectActivity. Each tab clears the shared project
 * list, marks itself selected and loads its own projects, and the matching callback appends them
 * to that list.
 */
package com.soltetor.activity.oldaccout;

import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class CastProjectClickListener implements android.view.View.OnClickListener {

    final OldCastProjectActivity activity;

    CastProjectClickListener(OldCastProjectActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Rapid repeated taps are ignored, which keeps two loads from appending into the same
        // list.
        if(CommonUtils.isFastClick())
            return;
        switch(view.getId())
        {
        default:
            return;

        case R.id.btn_investing: 
            // Clearing first is needed because both project callbacks only append, so rows from
            // the previous tab would otherwise stay.
            activity.projectList.clear();
            activity.setTabSelected(true, false);
            activity.loadInvestingProjects();
            return;

        case R.id.btn_recovered: 
            activity.projectList.clear();
            activity.setTabSelected(false, true);
            activity.loadRecoveredProjects();
            break;
        }
    }
}
