/*
 * Click handler that opens RiRiWinContractActivity through the activity's openActivity helper,
 * whatever view triggered it.
 */
package com.soltetor.activity;

import android.view.View;

class ContractClickListener implements View.OnClickListener {
    final DayDayWinActivity activity;

    ContractClickListener(DayDayWinActivity activity){
        this.activity=activity;
    }
    public void onClick(View v) {
        activity.openActivity(RiRiWinContractActivity.class);
    }
}
