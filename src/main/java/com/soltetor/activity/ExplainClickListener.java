/*
 * Click handler that starts DayTurnOutExplainActivity from the activity's context, whatever view
 * was clicked.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

class ExplainClickListener implements View.OnClickListener {
    final DayDayWinActivity activity;
    ExplainClickListener(DayDayWinActivity activity){
        this.activity=activity;
    }

    public void onClick(View v) {
        Intent intent=new Intent(activity.context,DayTurnOutExplainActivity.class);
        activity.startActivity(intent);
    }
}
