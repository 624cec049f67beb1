/*
 * Switches DayTurnOutActivity between its can and have tabs. Either button resets page to 0,
 * clears both lists, marks the chosen tab and loads that tab's first page.
 */
package com.soltetor.activity;

import android.view.View;
import com.soltetor.R;

class DayTurnOutTabClickListener
    implements View.OnClickListener
{
    final DayTurnOutActivity activity;

    DayTurnOutTabClickListener(DayTurnOutActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        // Other view ids are ignored, and btn_have falls out of the switch into the code below.
        default:
            return;
        case R.id.btn_can:
            this.activity.page = 0;
            this.activity.haveList.clear();
            this.activity.canList.clear();
            this.activity.setTabSelection(true, false);
            // The can tab reloads through loadCanTurnOutList, the same call the pull listener
            // uses for it.
            this.activity.loadCanTurnOutList();
            return;
        case R.id.btn_have:
        }
        this.activity.page = 0;
        this.activity.haveList.clear();
        this.activity.canList.clear();
        this.activity.setTabSelection(false, true);
        this.activity.loadHaveTurnOut();
    }
}
